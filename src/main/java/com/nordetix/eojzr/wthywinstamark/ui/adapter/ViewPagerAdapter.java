/*
 * Pager adapter whose pages are the fragments of a list that setFragmentList replaces.
 */
package com.nordetix.eojzr.wthywinstamark.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One page for each fragment of the list, in its order.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * Starts empty, so the pager shows no pages until a list is set.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    public ViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<Fragment> fragmentList) {
        // The list is kept by reference, and notifyDataSetChanged tells the pager to read the
        // count again.
        this.fragmentList = fragmentList;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it has to create the fragment for a position.
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
