/*
 * Routes filter ids to either the base library (ImageProcess) or the extended library
 * (ImageProcessExtend). A map gives each public id a library type and that library's native index.
 * The Start, apply and End calls each look up the id again and call the matching library.
 * CalOutSize separately scales an image size down to fit 960 on the long side and 600 on the short
 * side, keeping the aspect ratio.
 */
package com.nordetix.photo.process;

import android.content.res.AssetManager;
import android.graphics.Bitmap;

import java.util.HashMap;

public class ImageProcessManager {
	
	/**
	 * Created on the first getInstance call and reused afterward.
	 */
	private static ImageProcessManager instance = null;
	
	private static final int FILTER_TYPE_BASE = 0;
	private static final int FILTER_TYPE_EXTEND = 1;
	
	/**
	 * 960 limits the longer side and 600 limits the shorter side of the output.
	 */
	private static final int max_lenght = 960;
	private static final int min_lenght = 600;
	
	public static class Size {
		public int width = 0;
		public int height = 0;
		
		public Size() {
		}
		
		public Size(int w, int h) {
			width = w;
			height = h;
		}
	}
	
	/**
	 * Writes the result into out. Values are truncated by int casts. For example, 1920x1080:
	 * ratio_w 0.5 < ratio_h 0.556, so 960x540. For 1080x1920: ratio_h 0.5 < ratio_w 0.556, so
	 * 540x960. For 800x500 both limits are already met, so the size is copied.
	 */
	public static void CalOutSize(Size in, Size out) {
		
		int out_width = 0;
		int out_height = 0;
		
		int in_width = in.width;
		int in_height = in.height;
		
		// A size that already fits either orientation, including 0x0, passes through unchanged.
		if ((in_height <= max_lenght && in_width <= min_lenght) ||
			(in_height <= min_lenght && in_width <= max_lenght)) {
			out_width = in_width;
			out_height = in_height;
		} else if (in_width >= in_height) {
			// Squares larger than the limits land here because of >=. For example, 1000x1000:
			// ratio_w 0.96, ratio_h 0.6, giving 600x600.
			double ratio_w = ((double)max_lenght) / in_width;
			double ratio_h = ((double)min_lenght) / in_height;
			if (ratio_w < ratio_h) {
				out_width = max_lenght;
				out_height = (int) (in_height * ratio_w);
			} else {
				out_width = (int) (in_width * ratio_h);
				out_height = min_lenght;
			}
		} else if (in_width < in_height) {
			// Portrait images swap the limits: 600 for width and 960 for height. A zero width
			// makes ratio_w infinite, so height scales to 960 and width stays 0.
			double ratio_w = ((double)min_lenght) / in_width;
			double ratio_h = ((double)max_lenght) / in_height;
			if (ratio_h < ratio_w) {
				out_width = (int) (in_width * ratio_h);
				out_height = max_lenght;
			} else {
				out_width = min_lenght;
				out_height = (int) (in_height * ratio_w);
			}
		}
		
		out.width = out_width;
		out.height = out_height;
	}
	
	public static ImageProcessManager getInstance() {
		if (instance == null)
			instance = new ImageProcessManager();
		return instance;
	}
	
	/**
	 * Id 0 and ids 1001 to 1015 use the base library; ids 2001 to 2010 use the extended library.
	 * Ids 1005 and 1015 both map to base index 5.
	 */
	private final HashMap PROCESS_FILTER_MAP = new HashMap() {{
	    put(0, new Filter(FILTER_TYPE_BASE, 0));
	    put(1001, new Filter(FILTER_TYPE_BASE, 1));
	    put(1002, new Filter(FILTER_TYPE_BASE, 2));
	    put(1003, new Filter(FILTER_TYPE_BASE, 3));
	    put(1004, new Filter(FILTER_TYPE_BASE, 4));
	    put(1005, new Filter(FILTER_TYPE_BASE, 5));
	    put(1006, new Filter(FILTER_TYPE_BASE, 6));
	    put(1007, new Filter(FILTER_TYPE_BASE, 7));
	    put(1008, new Filter(FILTER_TYPE_BASE, 8));
	    put(1009, new Filter(FILTER_TYPE_BASE, 9));
	    put(1010, new Filter(FILTER_TYPE_BASE, 10));
	    put(1011, new Filter(FILTER_TYPE_BASE, 11));
	    put(1012, new Filter(FILTER_TYPE_BASE, 12));
	    put(1013, new Filter(FILTER_TYPE_BASE, 13));
	    put(1014, new Filter(FILTER_TYPE_BASE, 14));
	    put(1015, new Filter(FILTER_TYPE_BASE, 5));
	    put(2001, new Filter(FILTER_TYPE_EXTEND, 1));
	    put(2002, new Filter(FILTER_TYPE_EXTEND, 2));
	    put(2003, new Filter(FILTER_TYPE_EXTEND, 3));
	    put(2004, new Filter(FILTER_TYPE_EXTEND, 4));
	    put(2005, new Filter(FILTER_TYPE_EXTEND, 5));
	    put(2006, new Filter(FILTER_TYPE_EXTEND, 6));
	    put(2007, new Filter(FILTER_TYPE_EXTEND, 7));
	    put(2008, new Filter(FILTER_TYPE_EXTEND, 8));
	    put(2009, new Filter(FILTER_TYPE_EXTEND, 9));
	    put(2010, new Filter(FILTER_TYPE_EXTEND, 10));
	}};
	
    /**
     * Callers must pass an id present in the map. Any other id returns null, and the callers read
     * mType from it, which throws NullPointerException.
     */
    private Filter getProcessFilter(int id) {
    	return (Filter) PROCESS_FILTER_MAP.get(id);
    }
	
	/**
	 * The extended path passes only bmp_out, and any Exception it throws is printed, not
	 * propagated.
	 */
	public void ImageFilter(Bitmap bmp_in, Bitmap bmp_out, int nFilter, AssetManager amgr) {
		Filter filter = getProcessFilter(nFilter);
		if (filter.mType == FILTER_TYPE_BASE) {
			ImageProcess.ImageFilter(bmp_in, bmp_out, filter.mIndex, amgr);
		} else {
			try {
				ImageProcessExtend.ImageFilter(bmp_out, filter.mIndex, amgr);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The base path receives both bitmaps. The extended path receives only bmp_in with W and H.
	 */
	public void StartImageFilter(Bitmap bmp_in, Bitmap bmp_out, int W, int H, int nFilter) {
		Filter filter = getProcessFilter(nFilter);
		if (filter.mType == FILTER_TYPE_BASE) {
			ImageProcess.StartImgFilter(bmp_in, bmp_out, W, H);
		} else {
			try {
				ImageProcessExtend.StartImgFilter(bmp_in, W, H);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * The id only selects which library's End call runs. No per-filter state is passed.
	 */
	public void EndImageFilter(int nFilter) {
		Filter filter = getProcessFilter(nFilter);
		if (filter.mType == FILTER_TYPE_BASE) {
			ImageProcess.EndImgFilter();
		} else {
			ImageProcessExtend.EndImgFilter();
		}
	}
	
	/**
	 * mType selects the library and mIndex is the filter index passed to that library's native
	 * call.
	 */
	class Filter {
		int mType;
		int mIndex;

		Filter(int type, int index) {
			this.mType = type;
			this.mIndex = index;
		}
	}
	
}
