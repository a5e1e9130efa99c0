/*
 * Downloads the images of the more-apps page into the shared cache folder on TaskExecutor's
 * thread. Every registered listener is told the result of each load, and the listeners are called
 * on that background thread, not the main thread.
 */
package com.nordetix.apps.html;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.CopyOnWriteArrayList;

import com.nordetix.common.util.TaskExecutor;

/**
 * 下载更多应用页面中的图片到本地，通知所有监听者
 */
public class MoreAppImageLoader {
	private static MoreAppImageLoader instance;
	/**
	 * Copy-on-write lets a listener be added or removed while results are being reported, without
	 * disturbing the loop.
	 */
	private final CopyOnWriteArrayList<ImageLoadingListener> listeners = new CopyOnWriteArrayList<ImageLoadingListener>();

	public interface ImageLoadingListener {
		void onImageLoaded(String url, String localPath);

		void onImageLoadFailed(String url);
	}

	public static synchronized MoreAppImageLoader getInstance() {
		if (instance == null) {
			instance = new MoreAppImageLoader();
		}
		return instance;
	}

	public void addImageLoadingListener(ImageLoadingListener l) {
		listeners.addIfAbsent(l);
	}

	public void removeImageLoadingListener(ImageLoadingListener l) {
		listeners.remove(l);
	}

	public void loadImage(final String url) {
		TaskExecutor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				// The name is the URL's hash code in hex, so the same URL maps to the same cached
				// file on every call.
				File file = new File(MoreAppHtmlDownloader.getCacheDir(), "img_" + Integer.toHexString(url.hashCode()));
				try {
					// An existing file is reported as loaded without downloading it again.
					if (!file.exists()) {
						MoreAppHtmlDownloader.download(url, file);
					}
					for (ImageLoadingListener l : listeners) {
						l.onImageLoaded(url, file.getAbsolutePath());
					}
				} catch (IOException e) {
					// A partly written file is deleted, so the next request downloads the image
					// again instead of reusing it.
					file.delete();
					for (ImageLoadingListener l : listeners) {
						l.onImageLoadFailed(url);
					}
				}
			}
		});
	}
}
