package com.nordetix.instamark.utils;

import com.nordetix.instamark.bean.CropMode;
import com.nordetix.instamark.bean.LayoutRatio;
import com.nordetix.instamark.bean.Size;

public class SizeUtils {

	/** The size of the saved photo for a crop mode: the ratio's real size (longest side 1600). */
	public static Size getResultSize(CropMode mode) {
		LayoutRatio ratio;
		switch (mode) {
			case THREE_FOUR:
				ratio = LayoutRatio.RATIO_3_4;
				break;
			case FOUR_THREE:
				ratio = LayoutRatio.RATIO_4_3;
				break;
			default:
				ratio = LayoutRatio.RATIO_1_1;
				break;
		}
		Size size = new Size(ratio.getRealWidth(), ratio.getRealHeight());
		size.setMode(mode);
		return size;
	}
}
