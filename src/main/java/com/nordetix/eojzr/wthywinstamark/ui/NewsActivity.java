/*
 * NewsActivity shows ten news categories as tabs over a ViewPager of fragments. initData builds
 * the fragment list and initWidget adds one custom tab view per title. processLogic then sets the
 * adapter, selects tab 0 and attaches the listeners. Tabs and pages stay in step through two
 * listeners: a tab selection moves the pager, and a page swipe selects the tab. Each selection
 * restyles the chosen tab's text and shows its indicator view, while deselection restores the
 * default style and hides the indicator.
 */
package com.nordetix.eojzr.wthywinstamark.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.eojzr.wthywinstamark.ad.activity.BaseActivity;
import com.nordetix.eojzr.wthywinstamark.ui.adapter.ViewPagerAdapter;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.CaijingFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.GuojiFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.GuoneiFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.JunshiFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.KejiFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.ShehuiFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.TiyuFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.ToutiaoFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.YuleFragment;
import com.nordetix.eojzr.wthywinstamark.ui.newsfragment.shishangFragment;
import com.nordetix.instamark.WatermarkCameraApplication;

import java.util.ArrayList;

public class NewsActivity extends BaseActivity {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * Tab titles in display order. Title i labels the i-th fragment added in initData, so both
     * orders must change together.
     */
    private String[] tabTitles = {"时尚", "娱乐", "头条", "军事", "财经", "国际", "国内", "科技", "社会", "体育"};
    /**
     * Page fragments in the same order as tabTitles. It is filled only in initData and handed to the
     * adapter in initAdapter.
     */
    private final ArrayList<Fragment> mFragmentList = new ArrayList();

    @Override
    public int getContentId() {
        return R.layout.activity_news;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        mTabLayout = (TabLayout) findViewById(R.id.tab_tl_indicator);
        TiyuFragment sportsFragment = new TiyuFragment();
        ToutiaoFragment headlinesFragment = new ToutiaoFragment();
        GuojiFragment worldFragment = new GuojiFragment();
        GuoneiFragment domesticFragment = new GuoneiFragment();
        KejiFragment techFragment = new KejiFragment();
        ShehuiFragment societyFragment = new ShehuiFragment();
        shishangFragment fashionFragment = new shishangFragment();
        YuleFragment entertainmentFragment = new YuleFragment();
        CaijingFragment financeFragment = new CaijingFragment();
        JunshiFragment militaryFragment = new JunshiFragment();
        // The add order matches tabTitles by fragment class (shishang, Yule, Toutiao, Junshi, Caijing,
        // Guoji, Guonei, Keji, Shehui, Tiyu).
        mFragmentList.add(fashionFragment);
        mFragmentList.add(entertainmentFragment);
        mFragmentList.add(headlinesFragment);
        mFragmentList.add(militaryFragment);
        mFragmentList.add(financeFragment);
        mFragmentList.add(worldFragment);
        mFragmentList.add(domesticFragment);
        mFragmentList.add(techFragment);
        mFragmentList.add(societyFragment);
        mFragmentList.add(sportsFragment);
        // With ten pages, a limit of 10 keeps every fragment alive, so switching tabs never
        // recreates a page.
        mViewPager.setOffscreenPageLimit(10);
    }

    @Override
    protected void initWidget() {
        // The count of 10 must equal tabTitles.length; a larger count would index past the array.
        for (int i = 0; i < 10; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            View tabView = LayoutInflater.from(this).inflate(R.layout.tab_text_item, null);
            ((TextView) tabView.findViewById(R.id.text1)).setText(tabTitles[i]);
            // Each tab uses tab_text_item, whose text1 and indicator children are later looked up
            // by selectTab and onTabUnselected.
            tab.setCustomView(tabView);
            mTabLayout.addTab(tab);
        }
        super.initWidget();
    }

    @Override
    protected void processLogic() {
        super.processLogic();
        initAdapter();
        initTabListener();
        initViewPagerListener();
    }

    /**
     * 选中Tab
     */
    private void selectTab(int pos) {
        mTabLayout.getTabAt(pos).select();
        // The built-in indicator is hidden by setting its height to 0; the custom indicator view
        // inside each tab takes its place.
        mTabLayout.setSelectedTabIndicatorHeight(0);
        // The pager follows the tab without animation, so jumps across many pages do not scroll
        // through the pages in between.
        mViewPager.setCurrentItem(mTabLayout.getSelectedTabPosition(), false);
        TabLayout.Tab tab = mTabLayout.getTabAt(pos);
        View view = tab.getCustomView();
        TextView tv_tab_layout = (TextView) tab.getCustomView().findViewById(R.id.text1);
        TextView tv_tab_layout_indicator = (TextView) view.findViewById(R.id.indicator);
        // Selected tabs use TabLayoutTextSize, and onTabUnselected switches back to
        // TabLayoutTextSizeDefault.
        tv_tab_layout.setTextAppearance(WatermarkCameraApplication.getInstance(), R.style.TabLayoutTextSize);
        tv_tab_layout_indicator.setVisibility(View.VISIBLE);
    }

    /**
     * Tab选中监听
     */
    private void initTabListener() {
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition(), false);
                // selectTab selects the tab again, but selecting the already-selected tab only
                // reaches onTabReselected, which is empty, so this does not loop.
                selectTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View view = tab.getCustomView();
                if (view == null) {
                    tab.setCustomView(R.layout.tab_text_item);
                    view = tab.getCustomView();
                }
                TextView tv_tab_layout = (TextView) tab.getCustomView().findViewById(R.id.text1);
                TextView tv_tab_layout_indicator = (TextView) view.findViewById(R.id.indicator);
                // Restores the unselected look so that only one tab shows the larger text and the
                // visible indicator at a time.
                tv_tab_layout.setTextAppearance(WatermarkCameraApplication.getInstance(), R.style.TabLayoutTextSizeDefault);
                tv_tab_layout_indicator.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        ViewPagerAdapter adapter = new ViewPagerAdapter(this.getSupportFragmentManager());
        adapter.setFragmentList(mFragmentList);
        mViewPager.setAdapter(adapter);
        // This runs before initTabListener, so the first tab is styled directly here rather than
        // through the listener.
        selectTab(0);
    }

    /*初始化ViewPager监听*/
    private void initViewPagerListener() {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping selects the matching tab, which triggers onTabSelected to restyle it;
                // that listener's setCurrentItem is then a no-op because the pager is already on
                // that page.
                mTabLayout.getTabAt(position).select();
            }
            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
