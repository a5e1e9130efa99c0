/*
 * Keeps one rectangle per watermark key and orientation in a single map that the whole process
 * shares through getInstance.
 */
package com.nordetix.instamark.watermark.cache;

import android.graphics.Rect;

import java.util.HashMap;
import java.util.Map;

/**
 * Where the user moved each watermark, per orientation.
 */
public class LayoutCache {
    private static final LayoutCache sInstance = new LayoutCache();
    private final Map<String, Rect> mLayouts = new HashMap<String, Rect>();

    public static LayoutCache getInstance() {
        return sInstance;
    }

    public synchronized Rect getLayout(String key, int orientation) {
        // Key "abc" with orientation 2 reads the entry "abc/2". A copy is returned, so callers
        // can't change the stored rectangle. The result is null when nothing was saved under that
        // key.
        Rect rect = mLayouts.get(key + "/" + orientation);
        return rect == null ? null : new Rect(rect);
    }

    public synchronized void saveLayout(String key, Rect rect, int orientation) {
        mLayouts.put(key + "/" + orientation, new Rect(rect));
    }
}
