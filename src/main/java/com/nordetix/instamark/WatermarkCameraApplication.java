/*
 * Application subclass that installs a crash handler and publishes itself through a static
 * instance. It initializes AppConfig and CategoryManager in onCreate, and stops the DBHelper
 * singleton in onTerminate. getInstance returns null until onCreate has run.
 */
package com.nordetix.instamark;

import android.app.Application;
import android.os.Process;

import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.common.CategoryManager;
import com.nordetix.instamark.db.DBHelper;

public class WatermarkCameraApplication extends Application{
	
	private static WatermarkCameraApplication instance;
	public static WatermarkCameraApplication getInstance(){
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		//设置crashhandler
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
		instance = this;
		AppConfig.init(this);
		CategoryManager.init();
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
		DBHelper.getInstance().stop();
	}
	
	/**
	 * Ends the current process at once, without any further lifecycle callbacks.
	 */
	public void exitProcess(){
		Process.killProcess(Process.myPid());
	}
	
}
