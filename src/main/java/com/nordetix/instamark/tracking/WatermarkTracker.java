/*
 * Stand-in for the analytics service behind the template editors: it only logs the event.
 */
package com.nordetix.instamark.tracking;

import android.content.Context;
import android.util.Log;

public class WatermarkTracker {
    private static final String TAG = "WatermarkTracker";

    public static void trackImageSelect(Context context) {
        Log.i(TAG, "image select");
    }

    public static void trackLocationSelect(Context context) {
        Log.i(TAG, "location select");
    }
}
