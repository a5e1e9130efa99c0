/*
 * Downloads the more-apps page to a fixed cache file on TaskExecutor's background thread and
 * reports the result on the main thread. startDownload stores the listener, queues the download,
 * then posts the outcome to the main looper. MoreAppImageLoader also uses the static helpers
 * getCacheDir and download. A single listener field is kept, so a later startDownload or
 * removeHtmlDownloadingListener changes who, if anyone, hears about an earlier download.
 */
package com.nordetix.apps.html;

import android.os.Handler;
import android.os.Looper;

import com.nordetix.apps.bean.MoreAppHtml;
import com.nordetix.common.util.TaskExecutor;
import com.nordetix.instamark.common.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 把更多应用页面下载到本地文件，在主线程通知结果
 */
public class MoreAppHtmlDownloader {
	private static MoreAppHtmlDownloader instance;
	/**
	 * It is bound to the main looper, so the listener callbacks run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private HtmlDownloadingListener listener;

	public interface HtmlDownloadingListener {
		void onDonwloadFailed();

		void onDonwloadSucceed(String localPath);
	}

	public static synchronized MoreAppHtmlDownloader getInstance() {
		if (instance == null) {
			instance = new MoreAppHtmlDownloader();
		}
		return instance;
	}

	static File getCacheDir() {
		File dir = new File(AppConfig.DATA_DIR, "moreapps");
		// mkdirs creates the folder on first use and does nothing once it exists.
		dir.mkdirs();
		return dir;
	}

	static void download(String url, File file) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			// Connect and read each give up after 10 seconds with an IOException, which the
			// callers catch.
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
		} finally {
			conn.disconnect();
		}
	}

	public void startDownload(final MoreAppHtml html, HtmlDownloadingListener l) {
		listener = l;
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// Every call writes the same file name, so each download replaces the page saved
				// before it.
				final File file = new File(getCacheDir(), "more_apps.html");
				boolean ok;
				try {
					download(html.getHtmlUrl(), file);
					ok = true;
				} catch (IOException e) {
					e.printStackTrace();
					ok = false;
				}
				final boolean succeed = ok;
				handler.post(new Runnable() {
					@Override
					public void run() {
						// The listener is read when the post runs, not when the download began.
						// Removing it before then drops the result.
						if (listener == null) {
							return;
						}
						if (succeed) {
							listener.onDonwloadSucceed(file.getAbsolutePath());
						} else {
							listener.onDonwloadFailed();
						}
					}
				});
			}
		});
	}

	public void removeHtmlDownloadingListener() {
		listener = null;
	}
}
