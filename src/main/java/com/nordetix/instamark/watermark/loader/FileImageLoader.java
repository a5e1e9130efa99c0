/*
 * Decodes a template image in two passes. A bounds-only decode reads its size, then a second
 * decode uses the largest power-of-two sample size that keeps both sides at or above the requested
 * size. Each pass reopens the stream through open, which reads a file path here and can be
 * overridden to read from elsewhere.
 */
package com.nordetix.instamark.watermark.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads the images of a template stored in files.
 */
public class FileImageLoader implements ImageLoader {

    @Override
    public Bitmap load(String dir, String path, int width, int height) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            decode(path, options);
            options.inSampleSize = 1;
            // Example: decoding 4000x3000 for 1000x700 doubles the sample size to 4 (1000x750) and
            // stops, since 8 would give 500 wide; a zero or negative target decodes at full size.
            while (width > 0 && height > 0 && options.outWidth / (options.inSampleSize * 2) >= width
                    && options.outHeight / (options.inSampleSize * 2) >= height) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            return decode(path, options);
        } catch (IOException e) {
            return null;
        }
    }

    private Bitmap decode(String path, BitmapFactory.Options options) throws IOException {
        InputStream in = open(path);
        try {
            return BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
    }

    protected InputStream open(String path) throws IOException {
        return new FileInputStream(path);
    }
}
