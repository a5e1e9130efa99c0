package com.nordetix.instamark.watermark.widget;

/**
 * 水印定义
 */
public class WatermarkWidgetConstants {

	/**
	 * Level 1 分隔符
	 */
	public static final String ATTR_SPLIT_LEVEL_1 = "\\|";
	
	/**
	 * Level 2 分隔符
	 */
	public static final String ATTR_SPLIT_LEVEL_2 = ":";
	
	/**
	 * 描边宽度
	 */
	public static final int PAINT_STROKE_WIDTH = 2;
	
	
	/**
	 * 点击框淡入时间
	 */
	public static final long CLICK_BOARDER_FADE_IN_TIME = 250l;
	
	/**
	 * 点击框淡出时间
	 */
	public static final long CLICK_BOARDER_FADE_OUT_TIME = 250l;
	
	/**
	 * 相同状态下点击框不变的时间
	 */
	private static final long CLICK_BOARDER_HIDE_OFFSET = 100l;
	
	/**
	 * 点击框显示时间
	 */
	public static final long	 CLICK_BOARDER_SHOW_TIME = 1600l;
	
	/**
	 * Animation max times
	 */
	public static final int CLICK_BOARDER_MAX_ANIM_TIMES = 3;
}
