package com.nordetix.instamark.common;

import android.content.Context;

import com.nordetix.eojzr.wthywinstamark.R;

/**
 * The app's folders and the base address of its servers, set once by the Application.
 */
public class AppConfig {

	public static String DATA_DIR;
	public static String DB_PATH;
	/** Base address of the servers the app talks to (setting server_url). */
	public static String SERVER_URL;

	public static void init(Context context) {
		DATA_DIR = context.getFilesDir().getAbsolutePath() + "/instamark/";
		DB_PATH = DATA_DIR + "instamark.db";
		SERVER_URL = context.getString(R.string.server_url);
	}
}
