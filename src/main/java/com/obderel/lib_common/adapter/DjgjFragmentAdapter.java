/*
 * Pages a list of fragments supplied by the caller in a ViewPager: position n shows the nth
 * fragment, and the page count is the list size.
 */
package com.obderel.lib_common.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

public class DjgjFragmentAdapter extends FragmentPagerAdapter {

    /**
     * The caller's list is kept by reference, not copied; it must not be null, since getCount
     * reads its size.
     */
    private List<Fragment> mFragments;

    public DjgjFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
