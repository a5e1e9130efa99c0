package com.nordetix.instamark.watermark.setter;

import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;

/**
 * A template element that an editor can change.
 */
public interface WatermarkSetter {
    String getOperation();

    String getDefaultOperation();

    WatermarkSetterType getSetterType();

    WatermarkAttributes getWatermarkAttributes();

    String getWatermarkPath();
}
