/*
 * Ad stand-in: the full-screen ad of the home screen. No ad service is part of this build, so it
 * shows nothing.
 */
package com.nordetix.eojzr.wthywinstamark.ad.helper;

import android.app.Activity;

public class ScreenHelper {

    public static ScreenHelper create(Activity activity) {
        return new ScreenHelper();
    }

    public void destroyAd() {
    }
}
