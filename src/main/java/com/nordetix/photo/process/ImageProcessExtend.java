/*
 * Static wrappers for the native library CvImageProcessExtend, exposing an image filter with Start
 * and End calls. Unlike ImageProcess, the library load is not caught, so a missing library makes
 * class initialization fail.
 */
package com.nordetix.photo.process;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

public class ImageProcessExtend {
	
	static {
		System.loadLibrary("CvImageProcessExtend");
	}
	
	/**
	 * A null bitmap is skipped silently. An Exception from the native call is rethrown as a new
	 * Exception with the original appended. UnsatisfiedLinkError is an Error, so it is not caught
	 * here.
	 */
	public static void ImageFilter(Bitmap bmp_in, int nFilterIndex, AssetManager amgr) throws Exception {
		if(bmp_in!=null) {
			try {
				nImgFilter(bmp_in, nFilterIndex, amgr);
			} catch (Exception e) {
				throw new Exception("robin said opencv had error"
						+ e);
			}
		}
	}

	public static void StartImgFilter(Bitmap bmp_in, int W, int H) throws Exception {
		try {
			nStartImgFilter(bmp_in, W, H);
		} catch (Exception e) {
			throw new Exception("robin said opencv had error"
					+ e);
		}
	}
	
	/**
	 * There is no try block, so any error from the native call propagates to the caller.
	 */
	public static void EndImgFilter() {
		nEndImgFilter();
	}
	
	private static native void nImgFilter(Bitmap bmp_out, int nFilterIndex, AssetManager amgr);
	private static native void nStartImgFilter(Bitmap bmp_in, int W, int H);
	private static native void nEndImgFilter();

}
