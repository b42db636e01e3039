/*
 * Serves a fixed list of fragments and their titles to a pager. titles is read at the same
 * positions as fragments, so it needs at least as many entries.
 */
package com.customer.enjoybeauty.adapter;

import android.support.v4.app.*;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentStatePagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public TabFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
