package com.customer.enjoybeauty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.customer.enjoybeauty.activity.home.ServiceListFragment;

/** The service list of the industry in the extra ServiceListFragment.SORT_FLAG_KEY. */
public class ServiceListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = new ServiceListFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
