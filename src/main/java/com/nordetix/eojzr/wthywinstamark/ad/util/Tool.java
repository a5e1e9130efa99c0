/*
 * Static helpers for a check against a fixed start day, the app's version code, pixel-to-dp
 * conversion and the screen width.
 */
package com.nordetix.eojzr.wthywinstamark.ad.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Calendar;

/**
 * Small helpers of the home and settings screens.
 */
public class Tool {

    /** The floating ad entry shows from this day on (year, month 0-11, day). */
    private static final int[] SHOW_FROM = {2019, 0, 1};

    public static boolean isDatePass() {
        Calendar from = Calendar.getInstance();
        // Sets SHOW_FROM's day at 00:00:00. The check is true only strictly after that moment.
        from.set(SHOW_FROM[0], SHOW_FROM[1], SHOW_FROM[2], 0, 0, 0);
        return Calendar.getInstance().after(from);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns 0 when the package can't be found.
            return 0;
        }
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 rounds to the nearest whole number. For example, 301 px at density 2.0 gives
        // 150.5 + 0.5 = 151.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
