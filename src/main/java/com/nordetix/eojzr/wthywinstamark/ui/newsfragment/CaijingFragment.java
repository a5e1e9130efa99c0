/*
 * Selects category "caijing"; NewsFragment loads the server's "/news/caijing" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class CaijingFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "caijing";
    }
}
