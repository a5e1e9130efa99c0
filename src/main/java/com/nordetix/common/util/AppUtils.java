package com.nordetix.common.util;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;

import java.util.Locale;

/**
 * App and device facts for the servers' requests, market links and the app's dialogs.
 */
public class AppUtils {

	private static final String MARKET_DETAILS = "market://details?id=";
	private static final String WEB_DETAILS = "https://play.google.com/store/apps/details?id=";

	public static AlertDialog.Builder createDialogBuilder(Context context) {
		return new AlertDialog.Builder(context);
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	public static String getOsVersion() {
		return Build.VERSION.RELEASE;
	}

	/** The Wi-Fi MAC address, "" when it can't be read. */
	public static String getMacAddress(Context context) {
		try {
			WifiManager wifi = (WifiManager) context.getApplicationContext()
					.getSystemService(Context.WIFI_SERVICE);
			String mac = wifi.getConnectionInfo().getMacAddress();
			return mac == null ? "" : mac;
		} catch (Exception e) {
			return "";
		}
	}

	/** The app's id at its servers: the int meta-data "app_id", 0 when there is none. */
	public static int getAppId(Context context) {
		try {
			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			return ai.metaData == null ? 0 : ai.metaData.getInt("app_id");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getAppVersion(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "";
		}
	}

	/** Opens a market url; params (may be null) is appended as it is. */
	public static void openMarketUrl(Context context, String url, String params) {
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(params == null ? url : url + params));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	/** Opens the market page of a package, on the web when no market app is installed. */
	public static void openAppInMarket(Context context, String packageName, String params) {
		try {
			openMarketUrl(context, MARKET_DETAILS + packageName, params);
		} catch (ActivityNotFoundException e) {
			openMarketUrl(context, WEB_DETAILS + packageName, params);
		}
	}
}
