package com.nordetix.instamark.utils;

import com.nordetix.instamark.common.AppConfig;

import java.io.File;

/**
 * Clears what the app keeps only while a photo is edited: the cropped copies under the app's
 * folder.
 */
public final class AppExitHelper
{
	private AppExitHelper()
	{
	}

	public static void clear()
	{
		File[] files = new File(AppConfig.DATA_DIR, "crop").listFiles();
		if (files != null)
		{
			for (File file : files)
			{
				file.delete();
			}
		}
	}

	public static void onExit()
	{
		clear();
	}
}
