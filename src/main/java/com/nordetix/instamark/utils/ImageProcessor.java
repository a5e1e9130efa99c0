package com.nordetix.instamark.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.nordetix.instamark.ui.WatermarkImageCropActivity;

public class ImageProcessor {

	/** Opens the crop screen for a photo; markMode 1 leads to the custom editor, 0 to the template editor. */
	public static void openSharedImage(Activity activity, int markMode, Uri uri) {
		Intent intent = new Intent(activity, WatermarkImageCropActivity.class);
		intent.setData(uri);
		intent.putExtra("mark_mode", markMode);
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		activity.startActivity(intent);
	}
}
