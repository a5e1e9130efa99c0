/*
 * Stores string edits per element id in Bundles that are made only when needed. getData and
 * putValue just forward to getBundle and put.
 */
package com.nordetix.instamark.watermark.cache;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * The edits of one watermark, one Bundle per element id.
 */
public class WatermarkData {
    private final SparseArray<Bundle> mBundles = new SparseArray<Bundle>();

    public Bundle getBundle(int viewId) {
        // Null until put has stored a value for that element id.
        return mBundles.get(viewId);
    }

    public Bundle getData(int viewId) {
        return getBundle(viewId);
    }

    public void put(int viewId, String key, String value) {
        // The Bundle is made on the first put for an id, so size counts only the elements that
        // have at least one edit.
        Bundle bundle = mBundles.get(viewId);
        if (bundle == null) {
            bundle = new Bundle();
            mBundles.put(viewId, bundle);
        }
        bundle.putString(key, value);
    }

    public void putValue(int viewId, String key, String value) {
        put(viewId, key, value);
    }

    public int size() {
        return mBundles.size();
    }
}
