/*
 * Keeps the more-apps page address and two long ids in the private preferences file "rc_apps".
 * setHtml stores the address together with its id, and getHtml rebuilds a MoreAppHtml from them.
 * The shown id is read and written on its own, and both ids read as 0 until they are stored.
 */
package com.nordetix.apps;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.apps.bean.MoreAppHtml;

/**
 * 更多应用页面的本地记录：页面地址、服务器最新应用 id、用户已看过的最新应用 id
 */
public class RCAppsKeeper {
	private static final String PREFS_NAME = "rc_apps";
	private static final String KEY_HTML_URL = "html_url";
	private static final String KEY_LOCAL_MAX_ID = "local_max_id";
	private static final String KEY_SHOWED_MAX_ID = "showed_max_id";

	/**
	 * The file is looked up on each call, so callers need only a Context.
	 */
	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	/** 未缓存时返回 null */
	public static MoreAppHtml getHtml(Context context) {
		SharedPreferences prefs = getPrefs(context);
		String url = prefs.getString(KEY_HTML_URL, null);
		// With no stored address the result is null, whatever id may be stored.
		return url == null ? null : new MoreAppHtml(url, prefs.getLong(KEY_LOCAL_MAX_ID, 0));
	}

	public static void setHtml(Context context, MoreAppHtml html) {
		// Both keys go into one editor, so commit writes them together, synchronously on the
		// calling thread.
		getPrefs(context).edit().putString(KEY_HTML_URL, html.getHtmlUrl())
				.putLong(KEY_LOCAL_MAX_ID, html.getMaxId()).commit();
	}

	public static long getLocalMaxId(Context context) {
		return getPrefs(context).getLong(KEY_LOCAL_MAX_ID, 0);
	}

	/**
	 * Reads the id stored by setShowedMaxId, not the page's id from setHtml.
	 */
	public static long getShowdMaxId(Context context) {
		return getPrefs(context).getLong(KEY_SHOWED_MAX_ID, 0);
	}

	public static void setShowedMaxId(Context context, long maxId) {
		getPrefs(context).edit().putLong(KEY_SHOWED_MAX_ID, maxId).commit();
	}
}
