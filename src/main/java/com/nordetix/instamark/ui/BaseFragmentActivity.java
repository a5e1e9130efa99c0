/*
 * Hosts the pager with id pager and builds its adapter from fragmentInfos, which a subclass must
 * fill before setupPager runs because the page count and titles are read from it. Fragments come
 * through the chain getItem, getFragment, createFragment, whose base end returns null, so a
 * subclass overrides one of them. The home button leads through handleBack to finishWithResult.
 */
package com.nordetix.instamark.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.nordetix.eojzr.wthywinstamark.R;
import com.nordetix.instamark.bean.FragmentInfo;

import java.util.List;

/**
 * 标签页界面的基类：fragmentInfos 中每一项对应 ViewPager（id pager）的一页
 */
public class BaseFragmentActivity extends FragmentActivity
{

    protected List<FragmentInfo> fragmentInfos;

    protected void setupPager()
    {
        ViewPager pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager())
        {
            @Override
            public int getCount()
            {
                return fragmentInfos.size();
            }

            @Override
            public Fragment getItem(int position)
            {
                // Delegates to the activity, so a subclass that overrides getItem, getFragment or
                // createFragment supplies each page.
                return BaseFragmentActivity.this.getItem(position);
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                // After the activity is recreated, the manager may hand back an existing fragment
                // without calling getItem, so putFragment is reached here for new and restored
                // pages alike.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                putFragment(position, fragment);
                return fragment;
            }

            @Override
            public CharSequence getPageTitle(int position)
            {
                return fragmentInfos.get(position).title;
            }
        });
    }

    protected void initFragmentPager()
    {
        setupPager();
    }

    public Fragment getItem(int position)
    {
        return getFragment(position);
    }

    public Fragment getFragment(int position)
    {
        return createFragment(position);
    }

    public Fragment createFragment(int position)
    {
        return null;
    }

    /**
     * 每个页面的 fragment 创建或恢复后调用
     */
    public void putFragment(int position, Fragment fragment)
    {
    }

    protected void finishWithResult()
    {
        finish();
    }

    protected void handleBack()
    {
        finishWithResult();
    }

    /**
     * 广告位：本版本不加载广告
     */
    protected void setAdView(View adView)
    {
        if (adView != null)
        {
            adView.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            handleBack();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
