/*
 * Gives a ViewPager the fragment at each position of the list it was built with, and the list size
 * as the page count.
 */
package com.yx.edinershop.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The message center's pages, one fragment each, in list order.
 */
public class MessageFragmentPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held as given, not copied. FragmentPagerAdapter keeps the fragments it creates in the
     * FragmentManager, so getItem runs only the first time a page is needed.
     */
    private List<Fragment> mFragments;

    public MessageFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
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
}
