/*
 * Selects category "guoji"; NewsFragment loads the server's "/news/guoji" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class GuojiFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "guoji";
    }
}
