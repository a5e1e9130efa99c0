package com.nordetix.instamark.watermark.setter;

import android.graphics.Bitmap;

/**
 * A template element whose picture can be replaced.
 */
public interface ImageSetter extends WatermarkSetter {
    String getImagePath();

    void setImage(Bitmap bitmap, String path);
}
