/*
 * Reads and writes one boolean per key in private preference files named by the caller.
 */
package com.nordetix.prefs;

import android.content.Context;

/**
 * Boolean flags kept in named shared-preference files.
 */
public final class PreferenceHelper
{
	private PreferenceHelper()
	{
	}

	public static boolean getBoolean(Context context, String file, String key, boolean defValue)
	{
		return context.getSharedPreferences(file, Context.MODE_PRIVATE).getBoolean(key, defValue);
	}

	public static void putBoolean(Context context, String file, String key, boolean value)
	{
		// apply updates memory at once and writes the file in the background, so a following read
		// sees the new value.
		context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
	}
}
