package com.customer.enjoybeauty.activity.home;

import android.view.View;

import com.a.a.a.a.b_2;
import com.customer.enjoybeauty.UIHelper;

class ServiceItemClickListener implements b_2.d_2 {

    final ServiceListFragment fragment;

    ServiceItemClickListener(ServiceListFragment serviceListFragment) {
        fragment = serviceListFragment;
    }

    @Override
    public void a(View view, int i)
    {
        UIHelper.openServiceItem(fragment.getActivity(), fragment.serviceItems.get(i).getServiceItemID());
    }
}
