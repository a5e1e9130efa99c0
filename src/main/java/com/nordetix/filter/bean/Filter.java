/*
 * Describes one image filter: string and drawable resource ids for its label and preview, plus an
 * index that tells ImageProcessManager which effect to run. getDefaultFilters builds the fixed
 * list of 15. filterBitmap renders a filtered copy. The preview bitmap is transient, so it is not
 * serialized and is null after deserialization until setFilterPreviewBitmap is called again.
 */
package com.nordetix.filter.bean;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.image.filter.R;
import com.nordetix.photo.process.ImageProcessManager;

import java.io.Serializable;

public class Filter implements Serializable{
	private static final long serialVersionUID = 1L;
	private static final int DEFAULT_FILTER_COUNT = 15;
	private int filterNameResId;
	private int filterPreviewResId;
	/**
	 * This is the value passed to the image processor, not a position in the array. For example,
	 * filters[1] carries 1002.
	 */
	private int filterIndex;
	private transient Bitmap filterPreviewBitmap;
	public Filter(int filterNameResId,int filterPreviewResId,int filterIndex){
		this.filterNameResId = filterNameResId;
		this.filterPreviewResId = filterPreviewResId;
		this.filterIndex = filterIndex;
	}
	
	/**
	 * Builds a new array, with new Filter objects, on each call. Callers can therefore set preview
	 * bitmaps on them without affecting other lists.
	 */
	public static Filter[] getDefaultFilters(){
		Filter[] filters = new Filter[DEFAULT_FILTER_COUNT];
		filters[0] = new Filter(R.string.com_nordetix_filter_origin, R.drawable.origin, 0);
		filters[1] = new Filter(R.string.com_nordetix_filter_lomo, R.drawable.lomo, 1002);
		filters[2] = new Filter(R.string.com_nordetix_filter_sunset, R.drawable.sunset, 1012);
		filters[3] = new Filter(R.string.com_nordetix_filter_warm, R.drawable.warm, 1007);
		filters[4] = new Filter(R.string.com_nordetix_filter_ice, R.drawable.ice, 1008);
		filters[5] = new Filter(R.string.com_nordetix_filter_grayscale, R.drawable.grayscale, 1001);
		filters[6] = new Filter(R.string.com_nordetix_filter_blues, R.drawable.blues, 1006);
		filters[7] = new Filter(R.string.com_nordetix_filter_shadows, R.drawable.shadows, 2003);
		filters[8] = new Filter(R.string.com_nordetix_filter_yesterday, R.drawable.yesterday, 2004);
		filters[9] = new Filter(R.string.com_nordetix_filter_glow, R.drawable.glow, 2005);
		filters[10] = new Filter(R.string.com_nordetix_filter_bw, R.drawable.bw, 2009);
		filters[11] = new Filter(R.string.com_nordetix_filter_pencil, R.drawable.pencil, 2010);
		filters[12] = new Filter(R.string.com_nordetix_filter_chroma, R.drawable.chroma, 1014);
		filters[13] = new Filter(R.string.com_nordetix_filter_neon, R.drawable.neon, 1005);
		filters[14] = new Filter(R.string.com_nordetix_filter_pinhole, R.drawable.pinhole, 1010);
		return filters;
	}
	
	private static Filter[] getFilterByIds(int...ids){
		return null;
	}
	
	/**
	 * Allocates an ARGB_8888 output the same size as the input. It then runs StartImageFilter,
	 * ImageFilter and EndImageFilter, in that order and with the same index, reading assets
	 * through the application context. The caller owns the returned bitmap. When isRecycle is
	 * true, the input is recycled after processing, so the caller must not use inBitmap again.
	 */
	public Bitmap filterBitmap(Context context,Bitmap inBitmap,boolean isRecycle){
		Bitmap outBitmap = Bitmap.createBitmap(inBitmap.getWidth(), inBitmap.getHeight(), Bitmap.Config.ARGB_8888) ;
		ImageProcessManager.getInstance().StartImageFilter(inBitmap, outBitmap, inBitmap.getWidth(), inBitmap.getHeight(), filterIndex);
		ImageProcessManager.getInstance().ImageFilter(inBitmap, outBitmap, filterIndex, context.getApplicationContext().getAssets());
		ImageProcessManager.getInstance().EndImageFilter(filterIndex);
		if(isRecycle){
		    inBitmap.recycle();
		}
		return outBitmap;
	}
	
	public int getFilterIndex() {
		return filterIndex;
	}
	
	public int getFilterNameResId() {
		return filterNameResId;
	}
	
	public Bitmap getFilterPreviewBitmap() {
		return filterPreviewBitmap;
	}

	public int getFilterPreviewResId() {
		return filterPreviewResId;
	}
	
	public void setFilterPreviewBitmap(Bitmap filterPreviewBitmap) {
		this.filterPreviewBitmap = filterPreviewBitmap;
	}
}
