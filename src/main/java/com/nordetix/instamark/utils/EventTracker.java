package com.nordetix.instamark.utils;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

/**
 * Usage events. trackEvent sends one usage record to the count server through CountService; the
 * text editor events only go to the log (the analytics service behind them is not part of the app).
 */
public class EventTracker {
	public static void trackEvent(Context context, int watermarkId, int cateId, int pageId, int useCate, String result) {
		Intent intent = new Intent(context, CountService.class);
		intent.putExtra("watermark_id", watermarkId);
		intent.putExtra("watermark_cate_id", cateId);
		intent.putExtra("watermark_page_id", pageId);
		intent.putExtra("use_cate", useCate);
		intent.putExtra("download_result", result);
		context.startService(intent);
	}

	public static void onTextEditCancel(Context context) {
		Log.d("EventTracker", "text edit cancel");
	}

	public static void onTextEditConfirm(Context context) {
		Log.d("EventTracker", "text edit confirm");
	}
}
