/*
 * Loads the watermark categories once from two parallel resource arrays, ids and names, and shares
 * them through a lazily created singleton.
 */
package com.nordetix.instamark.common;

import android.content.res.Resources;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.WatermarkCameraApplication;
import com.nordetix.instamark.bean.WatermarkCatagoryBean;

import java.util.ArrayList;

/**
 * The watermark categories the photo gallery shows as tabs (the category table of arrays_store.xml);
 * set up once by the Application.
 */
public class CategoryManager {

	private static CategoryManager instance;
	private final ArrayList<WatermarkCatagoryBean> categories = new ArrayList<WatermarkCatagoryBean>();

	public static synchronized void init() {
		if (instance == null) {
			instance = new CategoryManager();
			Resources res = WatermarkCameraApplication.getInstance().getResources();
			int[] ids = res.getIntArray(R.array.store_category_ids);
			String[] names = res.getStringArray(R.array.store_category_names);
			// Pairs ids[i] with names[i]. The id array sets the count, so a shorter names array
			// throws ArrayIndexOutOfBoundsException.
			for (int i = 0; i < ids.length; i++) {
				instance.categories.add(new WatermarkCatagoryBean(ids[i], names[i]));
			}
		}
	}

	public static synchronized CategoryManager getInstance() {
		// init() does nothing once the instance exists, so callers need not call it first.
		init();
		return instance;
	}

	public ArrayList<WatermarkCatagoryBean> getCategories() {
		// Returns the live list, so changes made by one caller are seen by every later caller.
		return categories;
	}
}
