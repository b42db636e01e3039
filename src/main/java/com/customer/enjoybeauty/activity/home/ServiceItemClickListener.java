/*
 * Opens the service item screen for a tapped grid card, looking up the item by position in the
 * fragment's serviceItems list, which is the same list the grid's adapter shows.
 */
package com.customer.enjoybeauty.activity.home;

import android.view.View;

import com.a.a.a.a.BaseQuickAdapter;
import com.customer.enjoybeauty.UIHelper;

class ServiceItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    final ServiceListFragment fragment;

    ServiceItemClickListener(ServiceListFragment serviceListFragment) {
        fragment = serviceListFragment;
    }

    @Override
    public void onItemClick(View view, int i)
    {
        UIHelper.openServiceItem(fragment.getActivity(), fragment.serviceItems.get(i).getServiceItemID());
    }
}
