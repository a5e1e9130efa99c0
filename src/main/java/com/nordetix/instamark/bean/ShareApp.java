/*
 * Describes a share target: its icon, app label, activity name and package name. All four are set
 * once in the constructor and exposed only through getters.
 */
package com.nordetix.instamark.bean;

import android.graphics.drawable.Drawable;

public class ShareApp {
	private Drawable icon;
	private String appName;
	private String activityName;
	private String packageName;
	
	public ShareApp(Drawable icon, String appName, String activityName, String packageName) {
		this.icon = icon;
		this.appName = appName;
		this.activityName = activityName;
		this.packageName = packageName;
	}

	public Drawable getIcon() {
		return icon;
	}

	public String getAppName() {
		return appName;
	}

	public String getActivityName() {
		return activityName;
	}

	public String getPackageName() {
		return packageName;
	}
}
