/*
 * Supplies "toutiao" as the category key through NewsFragment's getCategory override.
 */
package com.nordetix.eojzr.wthywinstamark.ui.newsfragment;

public class ToutiaoFragment extends NewsFragment {

    @Override
    protected String getCategory() {
        return "toutiao";
    }
}
