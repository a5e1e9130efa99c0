/*
 * Width-to-height ratios, each with its float value and a pixel size whose longer side is
 * MAX_SIZE, which is 1600. The declaration order defines the index that getRatioIndex returns.
 */
package com.nordetix.instamark.bean;

import java.util.Arrays;
import java.util.List;

public enum LayoutRatio {
	RATIO_1_1(1,1),RATIO_7_8(7,8),RATIO_3_4(3,4),RATIO_5_7(5,7),RATIO_2_3(2,3),RATIO_3_5(3,5),RATIO_9_16(9,16),RATIO_4_3(4,3);
	float ratioValue = 0f;
	private int w,h;
	private LayoutRatio(int w,int h){
		this.w = w;
		this.h = h;
		ratioValue = (float)w/h;
	}
	public int getHeight() {
		return h;
	}
	public int getWidth() {
		return w;
	}
	public float ratioValue(){
		return this.ratioValue;
	}
	public static List getAvailableData() { 
	    return Arrays.asList( values() ); 
	}
	/**
	 * Uses the declaration order, so RATIO_3_4 gives 2. A null argument gives -1.
	 */
	public static int getRatioIndex(LayoutRatio layoutRatio){
		return getAvailableData().indexOf(layoutRatio);
	}
	public String getString(){
		return w+":"+h;
	}
	/**
	 * The shorter side is scaled and truncated. For example, RATIO_9_16 gives 0.5625 × 1600 = 900
	 * wide and 1600 high. Square ratios give 1600 on both sides.
	 */
	public int getRealWidth(){
		if(w>=h){
			return MAX_SIZE;
		}else {
			return (int)(this.ratioValue*MAX_SIZE);
		}
	}
	
	public int getRealHeight(){
		if(h>=w){
			return MAX_SIZE;
		}else {
			return (int)(MAX_SIZE / ratioValue());
		}
	}
	public static final int MAX_SIZE = 1600;
}
