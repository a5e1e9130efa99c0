/*
 * Selects category "shehui"; NewsFragment loads the server's "/news/shehui" page.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class ShehuiFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "shehui";
    }
}
