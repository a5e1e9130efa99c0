package com.nordetix.instamark.watermark.cache;

import android.util.SparseArray;

/**
 * Keeps the edits of each watermark by its id while the editor is open, so a watermark built again
 * shows them.
 */
public class EditorCache {
    private static final EditorCache sInstance = new EditorCache();
    private final SparseArray<WatermarkData> mData = new SparseArray<WatermarkData>();

    public static EditorCache getInstance() {
        return sInstance;
    }

    /** The entry of that watermark, made on first use. */
    public synchronized WatermarkData get(int watermarkId) {
        WatermarkData data = mData.get(watermarkId);
        if (data == null) {
            data = new WatermarkData();
            mData.put(watermarkId, data);
        }
        return data;
    }

    public WatermarkData getWatermarkData(int watermarkId) {
        return get(watermarkId);
    }

    public synchronized void clear() {
        mData.clear();
    }
}
