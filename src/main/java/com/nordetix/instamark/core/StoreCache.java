/*
 * Fetches a store's watermark categories from the server over HTTP as protobuf and keeps them in
 * memory per store id. It then filters them against the local database to list the watermarks not
 * yet downloaded.
 */
package com.nordetix.instamark.core;

import android.util.SparseArray;

import com.nordetix.common.util.AppUtils;
import com.nordetix.common.util.HttpUtils;
import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.buffer.InkPicbuffer$Mark;
import com.nordetix.instamark.buffer.InkPicbuffer$MarkShopReq;
import com.nordetix.instamark.buffer.InkPicbuffer$MarkShopRes;
import com.nordetix.instamark.buffer.InkPicbuffer$Type;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.db.DBHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * What the store server offers, asked once per store (1 templates, 0 custom) until cleared.
 */
public class StoreCache {

	private static StoreCache instance;

	private final SparseArray<List<InkPicbuffer$Type>> stores = new SparseArray<List<InkPicbuffer$Type>>();

	public static synchronized StoreCache getInstance() {
		if (instance == null) {
			instance = new StoreCache();
		}
		return instance;
	}

	/** The store's categories, each with its watermarks. */
	public synchronized List<InkPicbuffer$Type> getTypes(int sId) throws IOException {
		// On a cache miss it asks the server; the lock is held during the request, so other
		// callers wait for it.
		List<InkPicbuffer$Type> types = stores.get(sId);
		if (types == null) {
			InkPicbuffer$MarkShopReq req = InkPicbuffer$MarkShopReq.newBuilder().setSid(sId)
					.setLang(AppUtils.getLanguage()).setState(0).build();
			InkPicbuffer$MarkShopRes res = InkPicbuffer$MarkShopRes.parseFrom(
					HttpUtils.post(AppConfig.SERVER_URL + "/InkpicWeb/external/getMarkShop.do", req.toByteArray()));
			// A nonzero stat throws with the server's message and caches nothing, so the next call
			// asks again.
			if (res.getStat() != 0) {
				throw new IOException(res.getMess());
			}
			types = res.getListList();
			stores.put(sId, types);
		}
		return types;
	}

	/** The category's watermarks on the server that are not downloaded yet. */
	public synchronized ArrayList<WatermarkBean> getWatermarks(int sId, int cId) throws IOException {
		List<Integer> downloaded = new ArrayList<Integer>();
		// Collects the ids of watermarks in this category that the database marks as downloaded.
		for (Object o : DBHelper.getInstance().getWatermarksByTypeId(cId)) {
			WatermarkBean bean = (WatermarkBean) o;
			if (bean.isDownload()) {
				downloaded.add(bean.getId());
			}
		}
		ArrayList<WatermarkBean> beans = new ArrayList<WatermarkBean>();
		for (InkPicbuffer$Type type : getTypes(sId)) {
			// Only the category whose tid equals cId is used; if none matches, the result is
			// empty.
			if (type.getTid() != cId) {
				continue;
			}
			for (InkPicbuffer$Mark mark : type.getWlistList()) {
				// Example: server marks 3, 5 and 8, with 5 already downloaded, give beans for 3
				// and 8.
				if (downloaded.contains(mark.getId())) {
					continue;
				}
				WatermarkBean bean = new WatermarkBean();
				bean.setWatermarkBean(mark);
				bean.setStoreId(sId);
				beans.add(bean);
			}
		}
		return beans;
	}

	public synchronized void clear() {
		// After this, the next getTypes call for each store asks the server again.
		stores.clear();
	}
}
