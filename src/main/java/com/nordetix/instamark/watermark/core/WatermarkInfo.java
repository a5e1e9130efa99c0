/*
 * Reads an element's attributes from its WatermarkConfig each time a size, margin, gravity or move
 * getter is called, and keeps no results. Sizes and margins are scaled to pixels through the
 * WatermarkCover given at construction.
 */
package com.nordetix.instamark.watermark.core;

import android.view.Gravity;

import com.nordetix.instamark.watermark.attribute.GravityParser;

/**
 * Size, place and move mode of a template element in pixels; for the root element also where the
 * watermark sits on the picture.
 */
public class WatermarkInfo {
    public enum MoveMode {
        NONE, X, Y, XY
    }

    private final WatermarkConfig mConfig;
    private final WatermarkCover mCover;

    public WatermarkInfo(WatermarkConfig config, WatermarkCover cover) {
        mConfig = config;
        mCover = cover;
    }

    public String getWatermarkPath() {
        return mConfig.getDir();
    }

    public WatermarkConfig getWidgetInfo() {
        return mConfig;
    }

    public int getWidth() {
        return toPixels("width");
    }

    public int getHeight() {
        return toPixels("height");
    }

    public int getMarginX() {
        return toPixels("marginX");
    }

    public int getMarginY() {
        return toPixels("marginY");
    }

    /** -1 and -2 (match and wrap) have no size of their own. */
    private int toPixels(String key) {
        float value = mConfig.getAttributes().getFloat(key);
        // Example: a width of 100 at scale 1.5 gives 150, while a width of -1 or -2 gives 0.
        return value == -1 || value == -2 ? 0 : mCover.toPixels(value);
    }

    public int getGravityHorizontal() {
        // Only the horizontal bits count. RIGHT and END give RIGHT, CENTER_HORIZONTAL and CENTER
        // give CENTER, and anything else, LEFT and START included, gives LEFT.
        int gravity = GravityParser.parse(mConfig.getAttributes().getString("gravity")) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (gravity == Gravity.RIGHT) {
            return Gravity.RIGHT;
        }
        return gravity == Gravity.CENTER_HORIZONTAL ? Gravity.CENTER : Gravity.LEFT;
    }

    public int getGravityVertical() {
        // Only the vertical bits count. BOTTOM stays BOTTOM, CENTER_VERTICAL becomes CENTER, and
        // anything else becomes TOP.
        int gravity = GravityParser.parse(mConfig.getAttributes().getString("gravity")) & Gravity.VERTICAL_GRAVITY_MASK;
        if (gravity == Gravity.BOTTOM) {
            return Gravity.BOTTOM;
        }
        return gravity == Gravity.CENTER_VERTICAL ? Gravity.CENTER : Gravity.TOP;
    }

    public MoveMode getMoveMode() {
        String mode = mConfig.getAttributes().getString("moveMode");
        // The name must match an enum constant exactly, such as "XY". Any other string makes
        // valueOf throw IllegalArgumentException.
        return mode == null ? MoveMode.NONE : MoveMode.valueOf(mode);
    }

    public boolean isMovable() {
        return getMoveMode() != MoveMode.NONE;
    }
}
