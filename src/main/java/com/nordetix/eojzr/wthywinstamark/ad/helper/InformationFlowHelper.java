/*
 * Ad stand-in: the feed ad of the settings screen. No ad service is part of this build, so the
 * ad's place stays empty.
 */
package com.nordetix.eojzr.wthywinstamark.ad.helper;

import android.app.Activity;
import android.view.ViewGroup;

public class InformationFlowHelper {

    public static InformationFlowHelper create(Activity activity) {
        return new InformationFlowHelper();
    }

    public void showInfoAd(ViewGroup container, int widthDp, int heightDp, Activity activity) {
    }

    public void destroy() {
    }
}
