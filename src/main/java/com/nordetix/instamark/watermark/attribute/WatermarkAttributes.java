/*
 * Stores an element's attributes as two parallel lists, keeping insertion order and one value per
 * key. Typed getters parse values on demand, and the click helpers read the id, clickEffect and
 * operation attributes named in WatermarkAttributeKeys.
 */
package com.nordetix.instamark.watermark.attribute;

import java.util.ArrayList;
import java.util.List;

/**
 * The attributes of one template element, in the order the template file lists them.
 */
public class WatermarkAttributes {
    /**
     * The two lists share indexes: the value of mKeys[i] is mValues[i].
     */
    private final List<String> mKeys = new ArrayList<String>();
    private final List<String> mValues = new ArrayList<String>();

    public void put(String key, String value) {
        // A repeated key overwrites its value in place and keeps its first position. Lookups are
        // linear scans.
        int i = mKeys.indexOf(key);
        if (i >= 0) {
            mValues.set(i, value);
        } else {
            mKeys.add(key);
            mValues.add(value);
        }
    }

    /** A copy that keeps only the given keys, in this map's order. */
    public WatermarkAttributes filter(List<String> keys) {
        // Keys that are missing from this map are skipped, so the result may be smaller than keys.
        WatermarkAttributes result = new WatermarkAttributes();
        for (int i = 0; i < mKeys.size(); i++) {
            if (keys.contains(mKeys.get(i))) {
                result.put(mKeys.get(i), mValues.get(i));
            }
        }
        return result;
    }

    /**
     * Same as filter.
     */
    public WatermarkAttributes subset(List<String> keys) {
        return filter(keys);
    }

    public int size() {
        return mKeys.size();
    }

    public int getCount() {
        return size();
    }

    public String getKey(int index) {
        return mKeys.get(index);
    }

    public String keyAt(int index) {
        return getKey(index);
    }

    public String getString(String key) {
        int i = mKeys.indexOf(key);
        return i >= 0 ? mValues.get(i) : null;
    }

    public String getValue(String key) {
        return getString(key);
    }

    public float getFloat(String key) {
        String value = getString(key);
        // A missing key gives 0, and a non-numeric value throws NumberFormatException.
        return value == null ? 0 : Float.parseFloat(value);
    }

    public boolean getBoolean(String key) {
        // Only "true", in any case, gives true; a missing key or any other text gives false.
        return Boolean.parseBoolean(getString(key));
    }

    public boolean contains(String key) {
        return mKeys.contains(key);
    }

    public boolean isClickAble() {
        return getBoolean(WatermarkAttributeKeys.CLICKABLE);
    }

    /** The ids of the elements a tap edits, written "3|4"; the element's own id when absent. */
    public int[] getClickEffectIds() {
        String value = getString(WatermarkAttributeKeys.CLICK_EFFECT);
        if (value == null) {
            // Without clickEffect a tap affects only this element. If it has no id either, the
            // array holds -1.
            return new int[] { getViewId() };
        }
        // For example, "3| 4" gives {3, 4}. Parts are trimmed, and a non-numeric part throws
        // NumberFormatException.
        String[] parts = value.split("\\|");
        int[] ids = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            ids[i] = Integer.parseInt(parts[i].trim());
        }
        return ids;
    }

    public int getViewId() {
        String value = getString(WatermarkAttributeKeys.ID);
        // -1 marks an element without an id.
        return value == null ? -1 : Integer.parseInt(value);
    }

    public String getClickOperation() {
        return getString(WatermarkAttributeKeys.CLICK_OPERATION);
    }

    public String getDefaultOperation() {
        return getString(WatermarkAttributeKeys.DEFAULT_OPERATION);
    }
}
