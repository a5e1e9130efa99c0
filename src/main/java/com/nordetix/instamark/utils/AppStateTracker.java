package com.nordetix.instamark.utils;

/**
 * Whether an editor screen is in front, and whether the watermark being edited has changed.
 */
public class AppStateTracker {
    private static boolean sActive;
    private static boolean sChanged;

    public static boolean isActive() {
        return sActive;
    }

    public static void setActive(boolean active) {
        sActive = active;
    }

    public static boolean isChanged() {
        return sChanged;
    }

    public static void setEdited(boolean changed) {
        sChanged = changed;
    }

    public static void setChanged(boolean changed) {
        sChanged = changed;
    }

    public static void setWatermarkChanged(boolean changed) {
        sChanged = changed;
    }
}
