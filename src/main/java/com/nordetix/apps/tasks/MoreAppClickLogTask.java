/*
 * Sends one app click log to the server. The constructor captures this app's id, package name and
 * MAC address along with the clicked app id. run() adds locale country, OS version, model and
 * brand, serializes the AppClickLog message, posts it to the log endpoint and parses the reply as
 * a LogResponse.
 */
package com.nordetix.apps.tasks;

import android.content.Context;
import android.os.Build;

import com.nordetix.core.proto.model.AppClickLog;
import com.nordetix.core.proto.model.LogResponse;
import com.nordetix.common.util.AppUtils;
import com.nordetix.common.util.HttpUtils;
import com.nordetix.instamark.common.AppConfig;

import java.util.Locale;

public class MoreAppClickLogTask implements Runnable {

	private int mRCADId;
	private String mPackageName;
	private String mMacAddress;
	private int mClickedAppId;

	public MoreAppClickLogTask(Context context, int clickedAppId) {
		// With a null context, or when a lookup throws, any field not yet assigned keeps its
		// default (0 or null); the clicked app id is set in every case.
		if (null != context) {
			try {
				mRCADId = AppUtils.getAppId(context);
				mPackageName = context.getPackageName();
				mMacAddress = AppUtils.getMacAddress(context);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		mClickedAppId = clickedAppId;
	}

	@Override
	public void run() {
		AppClickLog clickLog = AppClickLog.newBuilder().setRcadId(mRCADId).setPackageName(mPackageName)
				.setCountry(Locale.getDefault().getCountry())
				.setOsVersion(AppUtils.getOsVersion()).setClickedAppId(mClickedAppId)
				.setMacAddress(mMacAddress).setModel(Build.MODEL).setBrand(Build.BRAND).build();
		try {
			// Failures while posting or parsing the reply are printed and not rethrown, so the log
			// is simply lost.
			byte[] buffer = HttpUtils.post(AppConfig.SERVER_URL + "/pbweb/app/sendLog.do", clickLog.toByteArray());
			LogResponse result = LogResponse.parseFrom(buffer);
			System.out.println(result);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
