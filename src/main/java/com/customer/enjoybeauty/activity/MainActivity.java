/*
 * Hosts one fragment in the content frame: a ServiceListFragment when the launching intent carries
 * the sort flag, otherwise the home fragment, with the intent extras as its arguments. This
 * happens only on first creation; after recreation the fragment manager restores the fragment
 * itself.
 */
package com.customer.enjoybeauty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.customer.enjoybeauty.activity.home.*;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getIntent().hasExtra(ServiceListFragment.SORT_FLAG_KEY) ? new ServiceListFragment() : new HomeFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started on the activity, such as UIHelper.startScan, return here; forwarding
        // passes the result to the fragment in the content frame.
        getSupportFragmentManager().findFragmentById(android.R.id.content).onActivityResult(requestCode, resultCode, data);
    }
}
