package com.nordetix.instamark.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.instamark.bean.TemperatureUnit;

/**
 * The user's settings: push notifications, the app's own mark on exported photos and the
 * temperature unit (bean.TemperatureUnit: 0 Fahrenheit, 1 Celsius).
 */
public class PushSettings {

	private static final String PREFS_NAME = "push_settings";
	private static final String KEY_NOTIFICATION = "notification_enabled";
	private static final String KEY_WATERMARK_SHOWN = "watermark_shown";
	private static final String KEY_TEMPERATURE_UNIT = "temperature_unit";

	private static SharedPreferences getPrefs(Context context) {
		return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
	}

	public static boolean isNotificationEnabled(Context context) {
		return getPrefs(context).getBoolean(KEY_NOTIFICATION, true);
	}

	public static void setNotificationEnabled(Context context, boolean enabled) {
		getPrefs(context).edit().putBoolean(KEY_NOTIFICATION, enabled).apply();
	}

	/** Same setting as isNotificationEnabled, read by the push receiver. */
	public static boolean isPushEnabled(Context context) {
		return isNotificationEnabled(context);
	}

	public static boolean isWatermarkShown(Context context) {
		return getPrefs(context).getBoolean(KEY_WATERMARK_SHOWN, true);
	}

	public static void setWatermarkShown(Context context, boolean shown) {
		getPrefs(context).edit().putBoolean(KEY_WATERMARK_SHOWN, shown).apply();
	}

	/** Turning the app's own mark off is not granted in this version. */
	public static boolean canChangeWatermark(Context context) {
		return false;
	}

	public static int getTemperatureUnit(Context context) {
		return getPrefs(context).getInt(KEY_TEMPERATURE_UNIT, TemperatureUnit.TEMPLATE_UNIT_C);
	}

	public static void setTemperatureUnit(Context context, int unit) {
		getPrefs(context).edit().putInt(KEY_TEMPERATURE_UNIT, unit).apply();
	}
}
