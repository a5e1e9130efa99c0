package com.nordetix.instamark.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics service (not part of the app): logs the event.
 */
public class Analytics {
	private static final String TAG = "Analytics";

	public static void logSocialInfoClick(Context context) {
		Log.d(TAG, "social info click");
	}
}
