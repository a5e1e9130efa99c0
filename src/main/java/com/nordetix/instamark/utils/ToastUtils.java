/*
 * Shows a toast for a string resource with the given duration.
 */
package com.nordetix.instamark.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

	public static void show(Context context, int resId, int duration) {
		Toast.makeText(context, resId, duration).show();
	}
}
