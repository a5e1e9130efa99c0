/*
 * Ad stand-in: the banner ad of the home screen. No ad service is part of this build, so it
 * shows nothing.
 */
package com.nordetix.eojzr.wthywinstamark.ad.helper;

import android.app.Activity;

public class BannerHelper {

    public static BannerHelper create(Activity activity) {
        return new BannerHelper();
    }

    public void destroyAd() {
    }
}
