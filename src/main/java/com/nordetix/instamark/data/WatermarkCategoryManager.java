/*
 * Looks up a store category by id in three resource arrays that are read once and matched by
 * index. indexOf scans ids in order, and the other two arrays are read at the same index, so each
 * must be at least as long as ids.
 */
package com.nordetix.instamark.data;

import android.content.res.Resources;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.WatermarkCameraApplication;

/**
 * The watermark categories of the store (arrays store_category_*): each with its name and the store that offers it.
 */
public class WatermarkCategoryManager {

	private static WatermarkCategoryManager instance;

	private final int[] ids;
	private final int[] sIds;
	private final String[] names;

	private WatermarkCategoryManager(Resources res) {
		// Entry i of ids, stores and names describe the same category.
		ids = res.getIntArray(R.array.store_category_ids);
		sIds = res.getIntArray(R.array.store_category_stores);
		names = res.getStringArray(R.array.store_category_names);
	}

	public static synchronized WatermarkCategoryManager getInstance() {
		if (instance == null) {
			instance = new WatermarkCategoryManager(WatermarkCameraApplication.getInstance().getResources());
		}
		return instance;
	}

	/**
	 * If an id appears twice, the first match wins; -1 means the id is absent.
	 */
	private int indexOf(int id) {
		for (int i = 0; i < ids.length; i++) {
			if (ids[i] == id) {
				return i;
			}
		}
		return -1;
	}

	public String getCategoryName(int id) {
		int i = indexOf(id);
		return i < 0 ? null : names[i];
	}

	/**
	 * Returns -1 when the id is unknown.
	 */
	public int getSId(int id) {
		int i = indexOf(id);
		return i < 0 ? -1 : sIds[i];
	}
}
