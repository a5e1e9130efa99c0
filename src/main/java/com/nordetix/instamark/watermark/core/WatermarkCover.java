package com.nordetix.instamark.watermark.core;

/**
 * Converts template units to pixels for one element and tells the kind of its parent container.
 */
public class WatermarkCover {
    public static final int PARENT_FRAME = 0;
    public static final int PARENT_LINEAR = 1;
    public static final int PARENT_RELATIVE = 2;

    private final float mScale;
    private final int mParentType;

    public WatermarkCover(float scale, int parentType) {
        mScale = scale;
        mParentType = parentType;
    }

    public int toPixels(float value) {
        return Math.round(value * mScale);
    }

    public int convert(float value) {
        return toPixels(value);
    }

    public float getScale() {
        return mScale;
    }

    public int getParentType() {
        return mParentType;
    }
}
