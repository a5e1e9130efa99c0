/*
 * Holds a weather resource's download URL, checksum, size and local file path. It is filled either
 * by copying another WeatherBean or from the weather fields of an InkPicbuffer$Mark.
 */
package com.nordetix.instamark.bean;

import com.nordetix.instamark.buffer.InkPicbuffer$Mark;

public class WeatherBean {

    private String weatherUrl;

    private String weatherMd5;

    private int size;
    
    private String filepath;

    public String getFilepath() {
        return filepath;
    }

    public int getSize() {
        return size;
    }

    public String getWeatherMd5() {
        return weatherMd5;
    }

    public String getWeatherUrl() {
        return weatherUrl;
    }

    public void setFilepath(String filepath) {
        this.filepath = filepath;
    }

    public void setSize(int size) {
        this.size = size;
    }

    /**
     * Copies all four fields directly; a null argument throws NullPointerException.
     */
    public void setWeatherBean(WeatherBean weatherBean) {
        this.weatherUrl = weatherBean.weatherUrl;
        this.weatherMd5 = weatherBean.weatherMd5;
        this.size = weatherBean.size;
        this.filepath = weatherBean.filepath;
    }

    /**
     * Takes only the URL, checksum and size from the mark, so filepath keeps its current value.
     * The size arrives as text: "2048" gives 2048, while a non-numeric or null value gives 0.
     */
    public void setWeatherBean(InkPicbuffer$Mark mark) {
        this.weatherUrl = mark.getWurl();
        this.weatherMd5 = mark.getWmd5();
        try {
            this.size = Integer.parseInt(mark.getWsize());
        } catch (NumberFormatException e) {
            this.size = 0;
        }
    }

    public void setWeatherMd5(String weatherMd5) {
        this.weatherMd5 = weatherMd5;
    }

    public void setWeatherUrl(String weatherUrl) {
        this.weatherUrl = weatherUrl;
    }
}
