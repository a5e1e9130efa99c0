/*
 * Stand-in for the back handler of the maker's SDK (not served): the default back, closing the screen.
 */
package com.nordetix.FD;

import android.app.Activity;

public class Bn {
	public static void onBackPressed(Activity activity) {
		activity.finish();
	}
}
