/*
 * Asks the server to give a coupon to the current user; the name is read when the job is built and
 * may be null.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.event.TakeCouponEvent;

public class TakeCouponJob extends BaseJob {

    public TakeCouponJob(int couponID) {
        super("TakeCoupon", new TakeCouponEvent());
        put("CouponID", couponID).put("UserName", AppState.getInstance().getUserName());
    }
}
