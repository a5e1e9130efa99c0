/*
 * Stores app-update state in one private SharedPreferences file: cached update details, the last
 * attention time, a service version and a delay tied to one version code. Every method opens the
 * same file, so all values share one store, and clearUpdateInfo wipes all of them, delay and
 * timestamps included. getCacheUpdateInfo rebuilds what saveUpdateInfo wrote and uses an absent
 * version code to mean nothing is cached. Each write uses commit(), which blocks until the change
 * is saved.
 */
package com.nordetix.apps.update;

import android.content.Context;
import android.content.SharedPreferences;

public class UpdateInfoKeeper {
	private static final String KEY_LAST_ATTENTION_TIME = "lastattentiontime";
	private static final String PREF_UPDATE ="appupdate";
	private static final String KEY_VERSION_NAME = "versionname";
	private static final String KEY_VERSION_CODE = "versioncode";
	private static final String KEY_DESC ="desc";
	private static final String KEY_DELAY_UPDATE_VERSION = "delayversion";
	private static final String KEY_DELAY_UPDATE_TIME = "delaytime";
	private static final String KEY_SERVICE_VERSION="serviceversion";
	public static void saveUpdateInfo(Context context,ApplicationUpdate applicationUpdate){
		context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE)
			.edit()
			.putString(KEY_DESC, applicationUpdate.getVersionDesc())
			.putInt(KEY_VERSION_CODE, applicationUpdate.getNewVersionCode())
			.putString(KEY_VERSION_NAME, applicationUpdate.getNewVersionName())
			.commit();
	}
	
	public static void clearUpdateInfo(Context context){
		context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE)
			.edit()
			.clear()
			.commit();
	}
	
	/**
	 * Returns null when no version code was saved. A saved version code of -1 is treated the same
	 * as none, because -1 is the default. Any rebuilt entry is always flagged as an available,
	 * mandatory update, whatever was true when it was saved.
	 */
	public static ApplicationUpdate getCacheUpdateInfo(Context context){
		ApplicationUpdate result = null;
		SharedPreferences sharedPreferences = context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
		int versionCode = sharedPreferences.getInt(KEY_VERSION_CODE, -1);
		if(versionCode!=-1){
			String desc = sharedPreferences.getString(KEY_DESC, null);
			String versionName = sharedPreferences.getString(KEY_VERSION_NAME, null);
			result = new RCAppUpdate();
			result.setUpdate(true);
			result.setMust(true);
			result.setNewVersionCode(versionCode);
			result.setNewVersionName(versionName);
			result.setVersionDesc(desc);
		}
		return result;
	}
	
	public static void setLastAttentionTime(Context context,long currentTime){
		context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE).edit().putLong(KEY_LAST_ATTENTION_TIME, currentTime).commit();
	}
	
	/**
	 * Returns 0 if no attention time was ever set.
	 */
	public static long getLastAttentionTime(Context context){
		return context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE).getLong(KEY_LAST_ATTENTION_TIME, 0);
	}
	
	public static void setServiceVersion(Context context,int version){
		context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE).edit().putInt(KEY_SERVICE_VERSION, version).commit();
	}
	
	/**
	 * Returns 0 if no service version was ever set.
	 */
	public static int getServiceVersion(Context context){
		return context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE).getInt(KEY_SERVICE_VERSION, 0);
	}
	
	/**
	 * A delay counts only for the version it was saved for. For example, with delayversion 12
	 * saved, a call with 13 removes both delay keys and returns -1. A call with 12 returns the
	 * saved time, or -1 if the time key is absent.
	 */
	public static long getUpdateDelayTime(Context context,int versionCode){
		long result = -1;
		SharedPreferences preferences = context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE);
		int version = preferences.getInt(KEY_DELAY_UPDATE_VERSION, -1);
		if(version!=versionCode){//clear delay info.
			preferences.edit()
				.remove(KEY_DELAY_UPDATE_TIME)
				.remove(KEY_DELAY_UPDATE_VERSION)
				.commit();
		}else{
			result = preferences.getLong(KEY_DELAY_UPDATE_TIME, -1);
		}
		return result;
	}
	
	/**
	 * Overwrites any earlier delay, so only one version's delay is kept at a time.
	 */
	public static void setUpdateDelay(Context context,int versionCode,long delayTime){
		context.getSharedPreferences(PREF_UPDATE, Context.MODE_PRIVATE)
			.edit()
			.putInt(KEY_DELAY_UPDATE_VERSION, versionCode)
			.putLong(KEY_DELAY_UPDATE_TIME, delayTime)
			.commit();
	}
}
