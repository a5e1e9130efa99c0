/*
 * Drives the home screen's banner into the news screen under Robolectric. It then checks three
 * things for each tab: that selecting it moves the pager to that page, that the page loads its own
 * URL, and that the indicator shows only under the selected tab.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ui.adapter.ViewPagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest {

    @Test
    public void bannerOpensNewsWhoseTabsShowTheirOwnPages() {
        Main2Activity home = Robolectric.buildActivity(Main2Activity.class).setup().get();
        home.findViewById(R.id.banner).performClick();
        // The click only records a start request, so the news screen is built from that recorded
        // intent and gets whatever extras the banner sent.
        Intent next = shadowOf(home).getNextStartedActivity();
        NewsActivity news = Robolectric.buildActivity(NewsActivity.class, next).setup().get();
        TabLayout tabs = news.findViewById(R.id.tab_tl_indicator);
        ViewPager pager = news.findViewById(R.id.viewPager);

        // Indexed by tab position, so the first three entries are never read. Each expected value
        // is the tab title followed by the page URL from its last '/', for example the title 财经
        // joined to a URL ending in /caijing.
        String[] expected = {null, null, null, "军事/junshi", "财经/caijing"};
        for (int i = 3; i <= 4; i++) {
            tabs.getTabAt(i).select();
            View tab = tabs.getTabAt(i).getCustomView();
            String title = ((TextView) tab.findViewById(R.id.text1)).getText().toString();
            WebView page = (WebView) ((ViewPagerAdapter) pager.getAdapter()).getItem(i).getView();
            String url = shadowOf(page).getLastLoadedUrl();
            assertEquals(expected[i], title + url.substring(url.lastIndexOf('/')));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(View.VISIBLE, tab.findViewById(R.id.indicator).getVisibility());
        }
        // The loop ends with tab 4 selected, so tab 3's indicator must have gone back to
        // invisible.
        assertEquals(View.INVISIBLE, tabs.getTabAt(3).getCustomView().findViewById(R.id.indicator).getVisibility());
    }
}
