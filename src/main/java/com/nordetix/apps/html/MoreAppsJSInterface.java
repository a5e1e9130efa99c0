/*
 * Links the more-apps web page to native code: page scripts call the @JavascriptInterface methods
 * to request images, check which apps are installed and open apps. An image request registers this
 * object with the MoreAppImageLoader singleton and maps each image URL to its div id.
 * onImageLoaded later uses that map to call the page's showImage function on the UI thread, and
 * installed checks call the page's installed function for each package found. Every value placed
 * in these javascript: URLs passes through jsString. The activity calls recyle in onDestroy to
 * unregister from the loader and drop the activity and the WebView.
 */
package com.nordetix.apps.html;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nordetix.apps.tasks.MoreAppClickLogTask;
import com.nordetix.common.util.AppUtils;
import com.nordetix.common.util.TaskExecutor;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class MoreAppsJSInterface implements MoreAppImageLoader.ImageLoadingListener {
	private Activity mContext;
	private PackageManager mPackageManager;
	WebView mWebView;
	/**
	 * Maps each image URL to the div that shows it, synchronized because page calls write from a
	 * WebView bridge thread while onImageLoaded reads on the UI thread; a URL listed twice keeps
	 * only the last div id.
	 */
	Map mImageDivs = Collections.synchronizedMap(new HashMap());
	/**
	 * Value of the manifest's ga_googleplay_params meta-data, passed along with market links; null
	 * when that entry is absent.
	 */
	private String mGAMoreAppParams;

	public MoreAppsJSInterface(Activity context, WebView webView) {
		mContext = context;
		mPackageManager = context.getPackageManager();
		mWebView = webView;
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			if (info.metaData != null
					&& info.metaData.containsKey("ga_googleplay_params")) {
				mGAMoreAppParams = info.metaData
						.getString("ga_googleplay_params");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	private static String jsString(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length() + 16);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (Character.isLetterOrDigit(c) || c == '_' || c == '-' || c == '.'
					|| c == '/' || c == ':' || c == ' ') {
				sb.append(c);
			} else {
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}

	private boolean checkAppInstalled(String packageName) {
		boolean result = false;
		try {
			// Any package the package manager knows counts, including, through
			// GET_UNINSTALLED_PACKAGES, one that was removed but kept its data; an unknown name
			// throws and gives false.
			ApplicationInfo appinfo = mPackageManager.getApplicationInfo(
					packageName, PackageManager.GET_UNINSTALLED_PACKAGES);
			if (appinfo != null) {
				result = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return result;
	}

	/**
	 * 加载图片，用回调，将div设置加载好的图片地址
	 * 
	 * @param urlList 以"|"分隔的图片地址
	 * @param divIdList 以"|"分隔的div id
	 */
	@JavascriptInterface
	public void getImagePath(String urlList, String divIdList) {
		Log.e("jsinterface", "js call java");
		// The | is escaped because split takes a regex; the two lists are paired by index, so
		// divIdList needs at least as many entries as urlList.
		String[] urls = urlList.split("\\|");
		String[] divIds = divIdList.split("\\|");
		MoreAppImageLoader loader = MoreAppImageLoader.getInstance();
		loader.addImageLoadingListener(this);
		for (int i = 0; i < urls.length; i++) {
			String url = urls[i];
			String divId = divIds[i];
			mImageDivs.put(url, divId);
			loader.loadImage(url);
		}
	}

	/**
	 * 对已安装应用对应的div调用页面的installed方法
	 * 
	 * @param packageNames 以"|"分隔的包名
	 * @param divIDs 以"|"分隔的div id
	 */
	@JavascriptInterface
	public void isApplicationInstalled(String packageNames, String divIDs) {
		String[] packages = packageNames.split("\\|");
		String[] ids = divIDs.split("\\|");
		for (int i = 0; i < packages.length; i++) {
			String packageName = packages[i];
			if (checkAppInstalled(packageName)) {
				final String divId = ids[i];
				// Page calls arrive off the UI thread, and WebView methods must run on it, so each
				// installed() call is posted there.
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						mWebView.loadUrl("javascript:installed('" + jsString(divId)
								+ "')");
					}
				});
			}
		}
	}

	@Override
	public void onImageLoaded(final String url, final String path) {
		Log.e("jsinterface", "java call js");
		try {
			if (mContext != null) {
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						try {
							if (url != null && mWebView != null) {
								// Null when the URL was never requested through getImagePath, and
								// jsString then sends the text null.
								String divId = (String) mImageDivs.get(url);
								try {
									mWebView.loadUrl("javascript:showImage('"
											+ jsString(divId) + "','" + jsString(path) + "')");
								} catch (Exception e) {
									e.printStackTrace();
									// If loading with the local path throws, the page gets the
									// remote URL instead.
									mWebView.loadUrl("javascript:showImage('"
											+ jsString(divId) + "','" + jsString(url) + "')");
								}
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onImageLoadFailed(String imageUrl) {
	}

	/**
	 * 移除图片下载监听并释放引用
	 */
	public void recyle() {
		MoreAppImageLoader.getInstance().removeImageLoadingListener(this);
		// With these cleared, onImageLoaded skips any image that finishes later.
		mContext = null;
		mWebView = null;
	}

	@JavascriptInterface
	public void startApplication(String url) {
		AppUtils.openMarketUrl(mContext, url, mGAMoreAppParams);
	}

	@JavascriptInterface
	public void startApplication(String packageName, String position) {
		// Stays -1 when the position is not a number, and that value is still logged.
		int pos = -1;
		try {
			pos = Integer.parseInt(position);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Intent intent = mPackageManager.getLaunchIntentForPackage(packageName);
		// An installed app that has a launch intent is started directly; otherwise its market page
		// opens and the click is logged, so only market openings are counted.
		if (intent != null) {
			mContext.startActivity(intent);
		} else {
			AppUtils.openAppInMarket(mContext, packageName, mGAMoreAppParams);
			TaskExecutor.getInstance().execute(new MoreAppClickLogTask(mContext, pos));
		}
	}
}
