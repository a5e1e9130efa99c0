/*
 * Stand-in for the WeChat share SDK: registering succeeds only when the WeChat app is installed;
 * the API level it supports is the installed package's versionCode (0 when it is not installed);
 * the app can't be talked to here, so it takes no share request.
 */
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.pm.PackageManager;

public class WXAPIFactory {

	public static IWXAPI createWXAPI(final Context context, String appId, boolean checkSignature) {
		return new IWXAPI() {
			public boolean registerApp(String appId) {
				try {
					context.getPackageManager().getApplicationInfo("com.tencent.mm", 0);
					return true;
				} catch (PackageManager.NameNotFoundException e) {
					return false;
				}
			}

			public void unregisterApp() {
			}

			public boolean sendReq(SendMessageToWX.Req req) {
				return false;
			}

			public int getWXAppSupportAPI() {
				try {
					return context.getPackageManager().getPackageInfo("com.tencent.mm", 0).versionCode;
				} catch (PackageManager.NameNotFoundException e) {
					return 0;
				}
			}
		};
	}
}
