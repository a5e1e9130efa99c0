package com.nordetix.instamark.watermark.loader;

import android.graphics.Bitmap;

/**
 * Loads a template image, sampled down to fit width x height; null when it cannot be read.
 */
public interface ImageLoader {
    Bitmap load(String dir, String path, int width, int height);
}
