package com.nordetix.FD;

import android.app.Activity;

/**
 * 返回键的默认处理：关闭界面
 */
public class Bn {
	public static void onBackPressed(Activity activity) {
		activity.finish();
	}
}
