package com.customer.enjoybeauty.activity.home;

import android.view.View;

import com.a.a.a.a.b_2;
import com.customer.enjoybeauty.UIHelper;

class IndustryClickListener implements b_2.d_2 {

    final HomeFragment homeFragment;

    IndustryClickListener(HomeFragment homeFragment) {
        this.homeFragment = homeFragment;
    }

    @Override
    public void a(View view, int i)
    {
        UIHelper.openIndustry(homeFragment.getActivity(), homeFragment.industries.get(i).getID(), 0);
    }
}
