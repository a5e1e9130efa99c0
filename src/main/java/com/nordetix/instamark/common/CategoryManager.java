package com.nordetix.instamark.common;

import com.nordetix.instamark.bean.WatermarkCatagoryBean;

import java.util.ArrayList;

/**
 * The watermark categories the photo gallery shows as tabs; set up once by the Application.
 */
public class CategoryManager {

	private static CategoryManager instance;
	private final ArrayList<WatermarkCatagoryBean> categories = new ArrayList<WatermarkCatagoryBean>();

	public static synchronized void init() {
		if (instance == null) {
			instance = new CategoryManager();
		}
	}

	public static synchronized CategoryManager getInstance() {
		init();
		return instance;
	}

	public ArrayList<WatermarkCatagoryBean> getCategories() {
		return categories;
	}
}
