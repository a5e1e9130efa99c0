/*
 * Downloads whole URLs into memory and either decodes them as preview bitmaps or unpacks them as
 * template zips. getPreview and download both read through load, which uses copy to drain a URL
 * stream into a byte array. download compares the bytes' md5 with the bean's expected hash before
 * it writes anything to disk, then stores the bean through DBHelper. The preview map is the only
 * shared state: getPreview and clear lock the instance, while download never touches the map.
 */
package com.nordetix.instamark.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.instamark.bean.WatermarkBean;
import com.nordetix.instamark.common.AppConfig;
import com.nordetix.instamark.db.DBHelper;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The store's watermark files: previews kept in memory until cleared, templates downloaded into the data folder.
 */
public class WatermarkCache {

	/**
	 * Created lazily by getInstance, which locks the class.
	 */
	private static WatermarkCache instance;

	/**
	 * Keyed by URL; entries stay until clear(). BitmapFactory gives null for bytes it cannot
	 * decode, and a stored null counts as a miss, so the next call downloads again.
	 */
	private final HashMap<String, Bitmap> previews = new HashMap<String, Bitmap>();

	public static synchronized WatermarkCache getInstance() {
		if (instance == null) {
			instance = new WatermarkCache();
		}
		return instance;
	}

	public synchronized Bitmap getPreview(String url) throws IOException {
		Bitmap bitmap = previews.get(url);
		if (bitmap == null) {
			// The download runs while the instance lock is held, so other getPreview and clear
			// calls wait until it finishes.
			byte[] data = load(url);
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
			previews.put(url, bitmap);
		}
		return bitmap;
	}

	/**
	 * Downloads the template zip, checks its md5, unpacks it into the data folder and records the watermark
	 * as downloaded. Returns false when the download does not match its md5.
	 */
	public boolean download(WatermarkBean bean) throws IOException {
		byte[] zip = load(bean.getDownloadUrl());
		// md5 gives lowercase hex, so ignoring case lets the bean's hash be in either case; on a
		// mismatch nothing is written and the bean is left as it was.
		if (!md5(zip).equalsIgnoreCase(bean.getMd5())) {
			return false;
		}
		// Each watermark is unpacked under watermark/<id>, so downloading it again writes over the
		// same files.
		File dir = new File(AppConfig.DATA_DIR, "watermark/" + bean.getId());
		dir.mkdirs();
		ZipInputStream in = new ZipInputStream(new ByteArrayInputStream(zip));
		try {
			for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
				if (!entry.isDirectory()) {
					File file = new File(dir, entry.getName());
					// Directory entries are skipped, so a file in a subfolder needs its parent
					// folders made here.
					file.getParentFile().mkdirs();
					OutputStream out = new FileOutputStream(file);
					// ZipInputStream reports -1 at the end of the current entry, so copy reads
					// only this entry's bytes.
					copy(in, out);
					out.close();
				}
			}
		} finally {
			in.close();
		}
		// The bean is changed only after every entry is written; an IOException before this point
		// leaves both the bean and the database untouched.
		bean.setFilePath(dir.getAbsolutePath());
		bean.setDownload(true);
		bean.setDownloadTime(System.currentTimeMillis());
		DBHelper.getInstance().updateWatermark(bean);
		return true;
	}

	public synchronized void clear() {
		previews.clear();
	}

	private static String md5(byte[] data) {
		try {
			// Signum 1 reads the digest as positive, and %032x pads it to 32 digits, because
			// BigInteger drops leading zero bytes (a digest that starts with 0x0f would otherwise
			// print 31 digits).
			return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(data)));
		} catch (NoSuchAlgorithmException e) {
			// Java platforms are required to provide MD5, so this is not expected to happen.
			throw new IllegalStateException(e);
		}
	}

	private static byte[] load(String url) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		InputStream in = new URL(url).openStream();
		try {
			copy(in, out);
		} finally {
			in.close();
		}
		// The whole response is held in memory before it is decoded or unzipped.
		return out.toByteArray();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		// copy closes neither stream; its callers close them.
		byte[] buffer = new byte[8192];
		for (int n; (n = in.read(buffer)) != -1; ) {
			out.write(buffer, 0, n);
		}
	}
}
