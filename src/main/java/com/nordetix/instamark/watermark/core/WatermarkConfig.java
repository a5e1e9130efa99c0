package com.nordetix.instamark.watermark.core;

import com.nordetix.instamark.watermark.attribute.WatermarkAttributes;

/**
 * One element of a template: its attributes and the template it belongs to.
 */
public class WatermarkConfig {
    private final int mWatermarkId;
    private final String mDir;
    private final boolean mBuiltIn;
    private final boolean mScalable;
    private final WatermarkAttributes mAttributes;

    public WatermarkConfig(int watermarkId, String dir, boolean builtIn, boolean scalable, WatermarkAttributes attributes) {
        mWatermarkId = watermarkId;
        mDir = dir;
        mBuiltIn = builtIn;
        mScalable = scalable;
        mAttributes = attributes;
    }

    public WatermarkAttributes getAttributes() {
        return mAttributes;
    }

    public int getWatermarkId() {
        return mWatermarkId;
    }

    /** True for a template in the assets, false for one in files. */
    public boolean isBuiltIn() {
        return mBuiltIn;
    }

    public String getDir() {
        return mDir;
    }

    public String getPath() {
        return mDir;
    }

    public boolean isScalable() {
        return mScalable;
    }
}
