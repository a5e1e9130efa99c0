package com.nordetix.instamark.data;

import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.db.DBHelper;

import java.util.List;

/**
 * Tells whether the store has watermarks in a category that the app does not know yet.
 */
public class CategoryChecker {

	private static final CategoryChecker instance = new CategoryChecker();

	public static CategoryChecker getInstance() {
		return instance;
	}

	/** True when maxId, the newest id the server has in the category, is above every id the app holds there. */
	public boolean hasNewMax(int categoryId, int maxId) {
		List watermarks = DBHelper.getInstance().getWatermarksByTypeId(categoryId);
		for (Object watermark : watermarks) {
			if (((WatermarkBean) watermark).getId() >= maxId) {
				return false;
			}
		}
		return true;
	}
}
