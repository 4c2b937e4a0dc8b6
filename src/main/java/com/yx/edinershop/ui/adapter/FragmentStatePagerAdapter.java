package com.yx.edinershop.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import java.util.List;

/**
 * Pages of fragments with a title each, for a TabLayout set up with the ViewPager. Page i shows
 * fragments.get(i) under titles.get(i), so both lists must have the same order and length.
 */
public class FragmentStatePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<String> mTitles;
    private List<Fragment> mFragments;

    public FragmentStatePagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        mTitles = titles;
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }
}
