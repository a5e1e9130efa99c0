package com.nordetix.instamark.watermark.setter;

/**
 * A template element whose text can be edited.
 */
public interface WatermarkEditable extends WatermarkSetter {
    String getWatermarkText();

    String getDefaultText();

    void setWMText(String text);
}
