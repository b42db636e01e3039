/*
 * Handles a tap on a coupon's take button: only when UIHelper.checkLogin returns true does it show
 * the activity's loading indicator and queue a TakeCouponJob for the coupon's id; otherwise
 * nothing is queued.
 */
package com.customer.enjoybeauty.activity.home;

import android.view.View;

import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.entity.Coupon;
import com.customer.enjoybeauty.job.TakeCouponJob;
import com.customer.enjoybeauty.util.JobQueue;

class CouponClickListener implements android.view.View.OnClickListener {

    final CouponAdapter adapter;

    final Coupon coupon;

    CouponClickListener(CouponAdapter couponAdapter, Coupon coupon) {
        adapter = couponAdapter;
        this.coupon = coupon;
    }

    @Override
    public void onClick(View view)
    {
        if(UIHelper.checkLogin(adapter.activity))
        {
            adapter.activity.showLoading(null);
            JobQueue.add(new TakeCouponJob(coupon.getCouponID()));
        }
    }
}
