/*
 * Writes the chosen filter index to the private "filter" preferences file under filter_index, and
 * apply saves it asynchronously.
 */
package com.nordetix.instamark.store;

import android.content.Context;

/** Remembers the last filter the user picked. */
public class FilterStore {

	private static final String PREF_FILE_NAME = "filter";
	private static final String KEY_FILTER_INDEX = "filter_index";

	public static void saveFilterIndex(Context context, int filterIndex) {
		context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE).edit().putInt(KEY_FILTER_INDEX, filterIndex).apply();
	}
}
