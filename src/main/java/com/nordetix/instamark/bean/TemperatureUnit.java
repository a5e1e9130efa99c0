/*
 * Int codes for temperature units: Fahrenheit is 0 and Celsius is 1.
 */
package com.nordetix.instamark.bean;

public class TemperatureUnit {
	public static final int TEMPLATE_UNIT_F = 0;
	public static final int TEMPLATE_UNIT_C = 1;
}
