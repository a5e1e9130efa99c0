package com.nordetix.instamark.utils;

import com.nordetix.instamark.common.AppConfig;

public class PathUtils {

	/** A new .jpg path in the app's folder for a cropped photo. */
	public static String getDefaultSavePath() {
		return AppConfig.DATA_DIR + "crop/" + System.currentTimeMillis() + ".jpg";
	}
}
