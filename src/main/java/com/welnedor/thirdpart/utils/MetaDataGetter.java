/*
 * Reads third-party app ids and secrets from the application meta-data in the manifest, using the
 * key names in MetaDataKeys. Each getter looks up this package's ApplicationInfo with
 * GET_META_DATA and returns the string values. If the package lookup fails, it prints the stack
 * trace and returns null. A key missing from the meta-data also gives null, because
 * Bundle.getString returns null for absent keys.
 */
package com.welnedor.thirdpart.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.os.Bundle;

public class MetaDataGetter implements ThirdpartBaseInfoGetter {

	@Override
	public String getSinaWeiboInfo(Context context) {
		String info = null;
		try {
			Bundle data = getApplicationMetaData(context);
			info = data.getString(MetaDataKeys.META_APP_ID_SINA);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	@Override
	public String[] getTwitterInfo(Context context) {
		String[] infos = null;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			// The order is fixed: index 0 holds the app id and index 1 holds the secret. Callers
			// depend on these positions.
			infos = new String[] {
					ai.metaData.getString(MetaDataKeys.META_APP_ID_TWITTER),
					ai.metaData
							.getString(MetaDataKeys.META_APP_SECRET_TWITTER) };
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return infos;
	}

	@Override
	public String getVKInfo(Context context) {
		String info = null;
		try {
			ApplicationInfo ai = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			info = ai.metaData.getString(MetaDataKeys.META_APP_ID_VK);

		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

	/**
	 * Shared lookup for the Sina and WeChat getters. NameNotFoundException is passed on so each
	 * caller can fall back to null.
	 */
	private Bundle getApplicationMetaData(Context context)
			throws NameNotFoundException {
		PackageManager packageManager = context.getPackageManager();
		ApplicationInfo ai = packageManager.getApplicationInfo(
				context.getPackageName(), PackageManager.GET_META_DATA);
		return ai.metaData;
	}

	@Override
	public String getWeChatInfo(Context context) {
		String info = null;
		try {
			Bundle data = getApplicationMetaData(context);
			info = data.getString(MetaDataKeys.META_APP_ID_WECHAT);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
		return info;
	}

}
