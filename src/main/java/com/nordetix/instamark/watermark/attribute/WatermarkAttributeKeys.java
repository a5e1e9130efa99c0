/*
 * Attribute names that all template elements share, plus a fixed list of further keys returned by
 * getPrivateKeys.
 */
package com.nordetix.instamark.watermark.attribute;

import java.util.Arrays;
import java.util.List;

/**
 * Attribute names of the template file that every element may carry.
 */
public class WatermarkAttributeKeys {
    public static final String ID = "id";
    public static final String CLICKABLE = "clickable";
    public static final String CLICK_EFFECT = "clickEffect";
    public static final String CLICK_OPERATION = "clickOperation";
    public static final String DEFAULT_OPERATION = "defaultOperation";

    /**
     * A fixed-size list shared by every caller of getPrivateKeys.
     */
    private static final List<String> PRIVATE_KEYS = Arrays.asList("background", "extra", "style", "rotation");

    public static List<String> getPrivateKeys() {
        return PRIVATE_KEYS;
    }
}
