/*
 * Shows a page of other apps in a WebView, built from an HTML page that MoreAppHtmlDownloader
 * saves to a local file. On create, a MoreAppHtml cached by RCAppsKeeper goes straight to the
 * downloader. Without one, LoadHtmlTask first posts a request to the server for the page URL and a
 * max id, caches the answer and then starts the download. The downloader answers through the
 * listener methods: success opens the local file with a MoreAppsJSInterface bridge attached, and
 * failure asks the server for the URL once more before showing a toast. One loading dialog is
 * reused and stays up across these steps until the final success or failure.
 */
package com.nordetix.apps.html;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.nordetix.FD.Bn;
import com.nordetix.apps.R;
import com.nordetix.apps.RCAppsKeeper;
import com.nordetix.apps.bean.MoreAppHtml;
import com.nordetix.common.protocol.message.MoreAppUrlRequest;
import com.nordetix.common.protocol.message.MoreAppUrlResponse;
import com.nordetix.common.util.AppUtils;
import com.nordetix.common.util.HttpUtils;
import com.nordetix.instamark.common.AppConfig;

public class MoreApplicationsHtmlActivity extends Activity implements
		MoreAppHtmlDownloader.HtmlDownloadingListener {
	/**
	 * Download failures allowed before giving up; with 2, the first failure triggers one more URL
	 * request and the second ends with a toast.
	 */
	private static final int MAX_FAILED_TIME = 2;
	/**
	 * Page scripts reach the bridge under this global name.
	 */
	private static final String JS_INTERFACE_NAME = "more_js_inf";
	private WebView mWebView;
	private ProgressDialog mLoadingDialog;
	/**
	 * Only ever incremented, so failures add up over the whole life of the activity.
	 */
	private int failedTime = 0;
	private MoreAppsJSInterface mJSInterface;
	/**
	 * Kept so onDestroy can cancel a request that is still in flight.
	 */
	private LoadHtmlTask mloadTask;

	/**
	 * Does nothing when the dialog was never created or is already hidden, so both the success and
	 * failure paths can call it.
	 */
	final void dismissLoadingDialog() {
		if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
			mLoadingDialog.dismiss();
		}
	}

	private void initHtml() {
		MoreAppHtml moreAppHtml = RCAppsKeeper
				.getHtml(getApplicationContext());
		// No cached page yet: the dialog shown here stays up through the URL request and the
		// download that follows it.
		if (moreAppHtml == null) {
			showLoadingDialog();
			startLoadMoreAppHtmlUrl();
		} else {
			loadHtml(moreAppHtml);
		}
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initView() {
		mWebView = (WebView) findViewById(R.id.wb_moreapp);
		WebSettings webSettings = mWebView.getSettings();
		// The page calls back into MoreAppsJSInterface and receives calls such as showImage, so it
		// needs JavaScript.
		webSettings.setJavaScriptEnabled(true);
		webSettings.setBuiltInZoomControls(false);
		webSettings.setSupportZoom(false);
		webSettings.setSaveFormData(false);
		// Overview mode with a wide viewport fits the page to the screen width, and with zoom off
		// the layout stays at that width.
		webSettings.setLoadWithOverviewMode(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
		mWebView.setHapticFeedbackEnabled(false);
	}

	/**
	 * Takes either a cached or a freshly fetched MoreAppHtml; the result arrives later through
	 * onDonwloadSucceed or onDonwloadFailed.
	 */
	final void loadHtml(MoreAppHtml html) {
		showLoadingDialog();
		MoreAppHtmlDownloader.getInstance().startDownload(html, this);
	}

	private void loadHtmlPage(String htmlPath) {
		StringBuilder htmlFilePath = new StringBuilder();
		htmlFilePath.append("file://").append(htmlPath);
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// the page holds the JS bridge: only the local page loads here, other addresses open in the browser
				if (url.startsWith("file://")) {
					view.loadUrl(url);
				} else {
					AppUtils.openMarketUrl(MoreApplicationsHtmlActivity.this, url, null);
				}
				return true;
			}
		});
		// The bridge is added before loadUrl, so it is in place when the page's scripts first run;
		// the field keeps it for onDestroy to recycle.
		mJSInterface = new MoreAppsJSInterface(this, mWebView);
		mWebView.addJavascriptInterface(mJSInterface, JS_INTERFACE_NAME);
		mWebView.loadUrl(htmlFilePath.toString());
	}

	private void showLoadingDialog() {
		if (mLoadingDialog == null) {
			mLoadingDialog = new ProgressDialog(this);
			mLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		}
		if (!mLoadingDialog.isShowing()) {
			mLoadingDialog.show();
			// Called after show(), so this custom spinner layout replaces the content the dialog
			// sets up when it is first shown.
			mLoadingDialog.setContentView(R.layout.com_nordetix_sdk_loading_dialog);
		}
	}

	private void startLoadMoreAppHtmlUrl() {
		mloadTask = new LoadHtmlTask();
		mloadTask.execute();
	}

	@Override
	public void onBackPressed() {
		Bn.onBackPressed(this);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.com_nordetix_sdk_more_apps_html);
		initView();
		initHtml();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		try {
			// Only a running task is cancelled; after cancel the task's onPostExecute is not
			// called, so the destroyed activity receives no result.
			if (mloadTask != null && mloadTask.getStatus() == AsyncTask.Status.RUNNING) {
				mloadTask.cancel(true);
			}
			// Detaches this activity from the downloader singleton, and recyle drops the bridge's
			// references to the activity and the WebView.
			MoreAppHtmlDownloader.getInstance().removeHtmlDownloadingListener();
			if (mJSInterface != null) {
				mJSInterface.recyle();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDonwloadFailed() {
		boolean needDismissLoadingDialog = true;
		failedTime++;
		// Below the limit, the URL is fetched from the server again rather than the download being
		// repeated, and the dialog stays up for that attempt.
		if (failedTime < MAX_FAILED_TIME) {
			startLoadMoreAppHtmlUrl();
			needDismissLoadingDialog = false;
		}
		if (needDismissLoadingDialog) {
			dismissLoadingDialog();
			Toast.makeText(getApplicationContext(),
					R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT)
					.show();
		}
	}

	@Override
	public void onDonwloadSucceed(String htmlPath) {
		dismissLoadingDialog();
		// The page is now on screen, so the locally stored max id is recorded as the shown one.
		RCAppsKeeper.setShowedMaxId(getApplicationContext(),
				RCAppsKeeper.getLocalMaxId(getApplicationContext()));
		// The float 2.1f joins the string as 2.1, so the path ends in ?ver=2.1.
		htmlPath = htmlPath + "?ver=" + 2.1f;
		loadHtmlPage(htmlPath);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	class LoadHtmlTask extends AsyncTask<Void, Void, MoreAppHtml> {
		LoadHtmlTask() {
		}

		@Override
		protected MoreAppHtml doInBackground(Void... params) {
			MoreAppHtml appHtml = null;
			try {
				MoreAppUrlResponse backResp = MoreAppUrlResponse.parseFrom(HttpUtils.post(
						AppConfig.SERVER_URL + "/pbweb/moreapps/url.do",
						MoreAppUrlRequest.newBuilder()
								.setAppId(AppUtils.getAppId(getApplicationContext()))
								.setLanguage(AppUtils.getLanguage())
								.setPlatform(10)
								.setAppVersion(AppUtils.getAppVersion(getApplicationContext()))
								.setRequestType(1).build()
								.toByteArray()));
				// Only this status code builds a result; any other code, a network error or a max
				// id that is not a number leaves null, which onPostExecute reports as a failure.
				if (backResp.getStatusCode() == 10000) {
					String htmlUrl = backResp.getHtmlUrl();
					long maxId = Long.parseLong(backResp.getMaxId());
					appHtml = new MoreAppHtml(htmlUrl, maxId);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return appHtml;
		}

		@Override
		protected void onPostExecute(MoreAppHtml result) {
			super.onPostExecute(result);
			if (result != null) {
				// A good result is cached before the download starts, so the next opening of the
				// activity skips the server request.
				RCAppsKeeper.setHtml(getApplicationContext(), result);
				loadHtml(result);
			} else {
				dismissLoadingDialog();
				Toast.makeText(getApplicationContext(),
						R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
