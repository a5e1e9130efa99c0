// Stand-in for the native image library behind ImageProcessExtend (libCvImageProcessExtend, which can't load
// under Robolectric): a Robolectric shadow of the filter calls that writes the input photo to the output unchanged.
package com.nordetix.photo.process;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ImageProcessExtend.class)
public class ShadowImageProcessExtend {

	private static Bitmap input;

	@Implementation
	protected static void nStartImgFilter(Bitmap bmp_in, int W, int H) {
		input = bmp_in;
	}

	@Implementation
	protected static void nImgFilter(Bitmap bmp_out, int nFilterIndex, AssetManager amgr) {
		ShadowImageProcess.copy(input, bmp_out);
	}

	@Implementation
	protected static void nEndImgFilter() {
		input = null;
	}
}
