// Stand-in for the native image library behind ImageProcess (libCvImageProcess, which can't load under
// Robolectric): a Robolectric shadow of the filter calls that writes the input photo to the output unchanged.
package com.nordetix.photo.process;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImageProcess.class)
public class ShadowImageProcess {

	private static Bitmap input;

	@Implementation
	protected static void nStartImgFilter(Bitmap bmp_in, Bitmap bmp_out, int W, int H) {
		input = bmp_in;
	}

	@Implementation
	protected static void nImgFilter(Bitmap bmp_out, int nFilterIndex, AssetManager amgr) {
		copy(input, bmp_out);
	}

	@Implementation
	protected static void nEndImgFilter() {
		input = null;
	}

	static void copy(Bitmap in, Bitmap out) {
		int w = Math.min(in.getWidth(), out.getWidth());
		int h = Math.min(in.getHeight(), out.getHeight());
		int[] pixels = new int[w * h];
		in.getPixels(pixels, 0, w, 0, 0, w, h);
		out.setPixels(pixels, 0, w, 0, 0, w, h);
	}
}
