/*
 * Opens the industry screen for a tapped strip cell, reading the industry by position from
 * HomeFragment's industries list, which the strip's adapter shares, and passing 0 as the last
 * argument.
 */
package com.customer.enjoybeauty.activity.home;

import android.view.View;

import com.a.a.a.a.BaseQuickAdapter;
import com.customer.enjoybeauty.UIHelper;

class IndustryClickListener implements BaseQuickAdapter.OnItemClickListener {

    final HomeFragment homeFragment;

    IndustryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        UIHelper.openIndustry(homeFragment.getActivity(), homeFragment.industries.get(i).getID(), 0);
    }
}
