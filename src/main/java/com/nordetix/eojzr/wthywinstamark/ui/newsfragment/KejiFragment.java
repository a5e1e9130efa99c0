/*
 * Selects category "keji"; NewsFragment loads the server's "/news/keji" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class KejiFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "keji";
    }
}
