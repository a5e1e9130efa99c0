/*
 * Reads and writes booleans in the private preferences file "app_settings". The file is reached
 * through the application instance, so callers need no Context.
 */
package com.nordetix.eojzr.wthywinstamark.ad.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.nordetix.instamark.WatermarkCameraApplication;

/**
 * The app's stored settings.
 */
public class SharedPreUtils {

    private static final SharedPreUtils instance = new SharedPreUtils();

    public static SharedPreUtils getInstance() {
        return instance;
    }

    private SharedPreferences preferences() {
        // Looked up on each call; Android returns the same cached object for a given name.
        return WatermarkCameraApplication.getInstance().getSharedPreferences("app_settings", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and writes to disk in the background, so a following
        // getBoolean already sees the new value.
        preferences().edit().putBoolean(key, value).apply();
    }
}
