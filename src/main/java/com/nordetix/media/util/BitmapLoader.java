package com.nordetix.media.util;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Finds the file of an image Uri and decodes images scaled down and turned upright. */
public class BitmapLoader {

	/**
	 * The file path of an image: a file Uri's path; for a content Uri its bytes are copied to the
	 * cache folder, since the photo is read by path. Null when the Uri is null or can't be read.
	 */
	public static String getImagePath(Context context, Uri uri) {
		if (uri == null) {
			return null;
		}
		if (!ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
			return uri.getPath();
		}
		File file = new File(context.getCacheDir(), "shared_" + System.currentTimeMillis() + ".jpg");
		try {
			InputStream in = context.getContentResolver().openInputStream(uri);
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[8192];
			int n;
			while ((n = in.read(buffer)) > 0) {
				out.write(buffer, 0, n);
			}
			out.close();
			in.close();
			return file.getPath();
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** Reads only the size of the image file into options.outWidth/outHeight. */
	public static BitmapFactory.Options decodeBounds(BitmapFactory.Options options, File file) {
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getPath(), options);
		return options;
	}

	/**
	 * Decodes the image at the largest power-of-two reduction that fits in maxWidth x maxHeight
	 * once turned by rotation degrees clockwise, and turns it. Null on failure.
	 */
	public static Bitmap decodeScaledBitmap(String path, int maxWidth, int maxHeight, int rotation) {
		if (path == null) {
			return null;
		}
		try {
			BitmapFactory.Options options = decodeBounds(new BitmapFactory.Options(), new File(path));
			boolean turned = rotation == 90 || rotation == 270;
			int width = turned ? options.outHeight : options.outWidth;
			int height = turned ? options.outWidth : options.outHeight;
			if (width <= 0 || height <= 0) {
				return null;
			}
			int sampleSize = 1;
			while (width / sampleSize > maxWidth || height / sampleSize > maxHeight) {
				sampleSize *= 2;
			}
			options.inJustDecodeBounds = false;
			options.inSampleSize = sampleSize;
			Bitmap bitmap = BitmapFactory.decodeFile(path, options);
			if (bitmap == null || rotation == 0) {
				return bitmap;
			}
			Matrix matrix = new Matrix();
			matrix.postRotate(rotation);
			Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
			if (rotated != bitmap) {
				bitmap.recycle();
			}
			return rotated;
		} catch (OutOfMemoryError e) {
			return null;
		}
	}
}
