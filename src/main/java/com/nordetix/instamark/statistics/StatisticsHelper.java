/*
 * Each public method writes one fixed event name at info level through AppLog under the
 * StatisticsHelper tag; nothing else is kept or sent. The private constructor prevents instances,
 * and every entry point is static.
 */
package com.nordetix.instamark.statistics;

import android.content.Context;

import com.nordetix.instamark.logging.AppLog;

/**
 * Stand-in for the analytics service behind the editors' click counts (not rebuilt): each event is
 * logged only.
 */
public final class StatisticsHelper
{
	private static final String TAG = "StatisticsHelper";

	private StatisticsHelper()
	{
	}

	/**
	 * Every event passes through this one method, so changing how events are recorded means
	 * changing only this method.
	 */
	private static void log(String event)
	{
		AppLog.info(TAG, event);
	}

	public static void onLocationClick(Context context)
	{
		log("location");
	}

	public static void onWeatherClick(Context context)
	{
		log("weather");
	}

	public static void onPriceClick(Context context)
	{
		log("price");
	}

	public static void onTimeClick(Context context)
	{
		log("time");
	}

	public static void onTextClick(Context context)
	{
		log("text");
	}

	public static void onDoodleClick(Context context)
	{
		log("doodle");
	}

	public static void onStickerClick(Context context)
	{
		log("sticker");
	}

	public static void onShareClick(Context context)
	{
		log("share");
	}

	public static void trackStyleClick(Context context)
	{
		log("doodle style");
	}

	public static void trackSaveClick(Context context)
	{
		log("doodle save");
	}

	public static void trackHomeClick(Context context)
	{
		log("doodle home");
	}
}
