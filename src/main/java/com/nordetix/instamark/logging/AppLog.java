/*
 * Static wrappers that pass tag and message straight to the matching android.util.Log level, one
 * method per level plus an error overload that carries a Throwable. The private constructor keeps
 * the class from being instantiated.
 */
package com.nordetix.instamark.logging;

import android.util.Log;

/**
 * The app's log: forwards to android.util.Log.
 */
public final class AppLog
{
	private AppLog()
	{
	}

	public static void verbose(String tag, String message)
	{
		Log.v(tag, message);
	}

	public static void debug(String tag, String message)
	{
		Log.d(tag, message);
	}

	public static void info(String tag, String message)
	{
		Log.i(tag, message);
	}

	public static void warn(String tag, String message)
	{
		Log.w(tag, message);
	}

	public static void error(String tag, String message)
	{
		Log.e(tag, message);
	}

	public static void error(String tag, String message, Throwable t)
	{
		Log.e(tag, message, t);
	}
}
