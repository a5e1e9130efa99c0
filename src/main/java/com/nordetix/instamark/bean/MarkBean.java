/*
 * Holds a watermark, weather data and a font list for one mark. Identity comes from the watermark.
 * Two beans that both have a watermark are equal when the watermark ids match. If either has no
 * watermark, a bean is equal only to itself, and hashCode falls back to the identity hash to stay
 * consistent.
 */
package com.nordetix.instamark.bean;

import java.util.ArrayList;

/**
 * 
 * 用于标记是水印还是文字
 *
 */
public class MarkBean{
	private WatermarkBean watermarkBean;
	private WeatherBean weatherBean;
	private ArrayList fontBeans;
	
	public ArrayList getFontBeans() {
		return fontBeans;
	}
	public void setFontBeans(ArrayList fontBeans) {
		this.fontBeans = fontBeans;
	}
	public WatermarkBean getWatermarkBean() {
		return watermarkBean;
	}
	public void setWatermarkBean(WatermarkBean watermarkBean) {
		this.watermarkBean = watermarkBean;
	}
	
	public WeatherBean getWeatherBean() {
		return weatherBean;
	}
	public void setWeatherBean(WeatherBean weatherBean) {
		this.weatherBean = weatherBean;
	}
	@Override
	public int hashCode() {
		if(getWatermarkBean() == null)
			return super.hashCode();
		else return getWatermarkBean().getId();
	}
	@Override
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		if (o instanceof MarkBean) {
			MarkBean markbean = (MarkBean) o;
			// For example, two separate beans without a watermark are never equal, even if their
			// fonts and weather data match.
			if (getWatermarkBean() == null ||markbean.getWatermarkBean()==null)
				return markbean == this;
			return getWatermarkBean().getId() == markbean.getWatermarkBean().getId();
		}
		
		return false;
	}
	
	
}
