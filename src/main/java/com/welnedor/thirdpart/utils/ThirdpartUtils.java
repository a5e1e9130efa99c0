/*
 * Checks whether Google Plus or WeChat is installed, and shares an image with an installed app
 * through an ACTION_SEND intent. The WeChat check goes further: it reads the WeChat app id through
 * MetaDataGetter and asks the WeChat SDK which API level is supported.
 */
package com.welnedor.thirdpart.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

public class ThirdpartUtils {
	private static final String GOOGLE_PLUS_PACKAGE = "com.google.android.apps.plus";
	private static final String WECHAT_PACKAGE = "com.tencent.mm";
	private static final int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	private static boolean isApplicationInstalled(Context context, String packageName) {
		// Null or empty package names are reported as not installed, without asking the package
		// manager.
		if (packageName == null || "".equals(packageName))
			return false;
		try {
			context.getPackageManager().getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isGooglePlusAvailable(Context context) {
		return isApplicationInstalled(context, GOOGLE_PLUS_PACKAGE);
	}

	public static boolean isWechatAvailable(Context context) {
		if (isApplicationInstalled(context, WECHAT_PACKAGE)) {
			IWXAPI api = WXAPIFactory.createWXAPI(context, new MetaDataGetter().getWeChatInfo(context), false);
			// The comparison is strictly greater than, so an app reporting exactly this value
			// counts as unavailable.
			return api.getWXAppSupportAPI() > TIMELINE_SUPPORTED_VERSION;
		} else {
			return false;
		}
	}

	public static void sendToLocalApplication(Context context, String packageName, Uri fileUri, String filePath) {
		Intent intent = new Intent(Intent.ACTION_SEND);
		// Restricting the intent to one package means startActivity throws
		// ActivityNotFoundException when that app cannot handle it.
		intent.setPackage(packageName);
		// NEW_TASK lets a non-Activity context start the activity.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra(Intent.EXTRA_STREAM, fileUri);
		// The path is sent as text only when it is non-empty. The image always travels as the
		// EXTRA_STREAM URI.
		if (!TextUtils.isEmpty(filePath)) {
			intent.putExtra(Intent.EXTRA_TEXT, filePath);
		}
		intent.setType("image/*");
		context.startActivity(intent);
	}
}
