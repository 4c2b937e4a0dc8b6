/*
 * Keeps fragments in a list and serves them to the pager by index, so position 0 is the first
 * fragment added.
 */
package com.yx.edinershop.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the home screen's ViewPager, in the order they are added.
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {

    /**
     * getCount and getItem read straight from this list.
     */
    private final List<Fragment> mFragmentList = new ArrayList<>();

    public ViewPagerAdapter(FragmentManager manager) {
        super(manager);
    }

    public void addFragment(Fragment fragment) {
        mFragmentList.add(fragment);
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }
}
