/*
 * Selects category "guonei"; NewsFragment loads the server's "/news/guonei" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class GuoneiFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "guonei";
    }
}
