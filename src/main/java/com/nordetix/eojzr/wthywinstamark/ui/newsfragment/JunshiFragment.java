/*
 * Selects category "junshi"; NewsFragment loads the server's "/news/junshi" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class JunshiFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "junshi";
    }
}
