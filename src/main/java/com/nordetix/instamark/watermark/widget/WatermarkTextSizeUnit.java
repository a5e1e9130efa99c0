/*
 * Two text-size unit suffixes, "sp" and "px", held as strings.
 */
package com.nordetix.instamark.watermark.widget;

public class WatermarkTextSizeUnit {
	public static String TEXTSIZE_UNIT_SP = "sp";
	public static String TEXTSIZE_UNIT_PX ="px";
}
