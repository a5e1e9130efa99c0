/*
 * Static Java entry points to the native library CvImageProcess. They cover beauty, camera filter,
 * image filter and acne removal, each with Start, run and End calls, plus SetAcneSize. Each
 * wrapper catches UnsatisfiedLinkError and prints it, so if the native code is not linked, calls
 * do nothing except print a stack trace. Some wrappers check bitmaps first: Beauty throws on null,
 * while CameraFilter, ImageFilter and RmoveAcne log and return.
 */
package com.nordetix.photo.process;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.util.Log;

public class ImageProcess {
	
	static {
		// A load failure is caught here, so the class still initializes and each native call later
		// fails through the wrappers' own catch blocks.
		try {
			System.loadLibrary("CvImageProcess");
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * Unlike the other wrappers, a null bitmap throws IllegalArgumentException instead of being
	 * logged. The six arguments are passed to the native call in the same order.
	 */
	public static void Beauty(Bitmap bmp_in, Bitmap bmp_out, int r, int pf, int ss, int mb) {
		if (bmp_in == null)
			throw new IllegalArgumentException("Beauty---bmp_in == null");
		if (bmp_out == null)
			throw new IllegalArgumentException("Beauty---bmp_out == null");
		
		try {
			nBeauty(bmp_in, bmp_out, r, pf, ss, mb);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * No null checks here, so null bitmaps reach the native call.
	 */
	public static void StartBeauty(Bitmap bmp_in, Bitmap bmp_out, int r, int pf, int ss, int mb) {
		try {
			nStartBeauty(bmp_in, bmp_out, r, pf, ss, mb);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void EndBeauty() {
		try {
			nEndBeauty();
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * Only bmp_out is checked. yuvData, the dimensions and the image type are forwarded unchecked.
	 */
	public static void CameraFilter(Bitmap bmp_out, byte[] yuvData, final int Width, final int Height, int nImageType) {
		if (bmp_out == null) {
			Log.d("CameraFilter", "bmp_in or bmp_out is null");
			return;
		}
		
		try {
			nCameraFilter(bmp_out, yuvData, Width, Height, nImageType);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void StartCameraFilter(final int Width, final int Height) {
		try {
			nStartCameraFilter(Width, Height);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void EndCameraFilter() {
		try {
			nEndCameraFilter();
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * bmp_in is not forwarded. The native call receives only bmp_out, the filter index and the
	 * AssetManager.
	 */
	public static void ImageFilter(Bitmap bmp_in, Bitmap bmp_out, int nFilterIndex, AssetManager amgr) {
		if (bmp_out == null) {
			Log.d("ImageFilter", "bmp_in or bmp_out is null");
			return;
		}
		
		try {
			nImgFilter(bmp_out, nFilterIndex, amgr);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * Both bitmaps and W, H go to the native side unchecked.
	 */
	public static void StartImgFilter(Bitmap bmp_in, Bitmap bmp_out, int W, int H) {
		try {
			nStartImgFilter(bmp_in, bmp_out, W, H);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void EndImgFilter() {
		try {
			nEndImgFilter();
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	/**
	 * xoff and yoff are forwarded unchanged with bmp_out. A null bitmap is logged and skipped.
	 */
	public static void RmoveAcne(Bitmap bmp_out, int xoff, int yoff) {
		if (bmp_out == null) {
			Log.d("RmoveAcne", "bmp_out is null");
			return;
		}
		
		try {
			nRmoveAcne(bmp_out, xoff, yoff);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void StartRmoveAcne(Bitmap bmp_in, Bitmap bmp_out, int nFilterId, int nLevel, float threshold) {
		try {
			nStartRmoveAcne(bmp_in, bmp_out, nFilterId, nLevel, threshold);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void EndRmoveAcne() {
		try {
			nEndRmoveAcne();
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	public static void SetAcneSize(int size) {
		try {
			nSetAcneSize(size);
		} catch (UnsatisfiedLinkError ule) {
			ule.printStackTrace();
		}
	}
	
	
	/**
	 * Each declaration binds to CvImageProcess, loaded in the static block. Every call reaches
	 * these only through the public wrappers above.
	 */
	private static native void nBeauty(Bitmap bmp_inout, Bitmap bmp_in, int r, int pf, int ss, int mb);
	private static native void nStartBeauty(Bitmap bmp_inout, Bitmap bmp_in, int r, int pf, int ss, int mb);
	private static native void nEndBeauty();
	private static native void nCameraFilter(Bitmap bmp_out, byte[] yuvData, final int Width, final int Height, int nImageType);
	private static native void nStartCameraFilter(final int Width, final int Height);
	private static native void nEndCameraFilter();
	private static native void nImgFilter(Bitmap bmp_out, int nFilterIndex, AssetManager amgr);
	private static native void nStartImgFilter(Bitmap bmp_in, Bitmap bmp_out, int W, int H);
	private static native void nEndImgFilter();
	private static native void nRmoveAcne(Bitmap bmp_out, int xoff, int yoff);
	private static native void nStartRmoveAcne(Bitmap bmp_in, Bitmap bmp_out, int nFilterId, int nLevel, float threshold);
	private static native void nEndRmoveAcne();
	private static native void nSetAcneSize(int size);
	
}
