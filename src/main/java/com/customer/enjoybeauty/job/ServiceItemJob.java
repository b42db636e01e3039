package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.event.ServiceItemEvent;

/** A service item with its coupons (taken or not by the signed-in user) and its time table. */
public class ServiceItemJob extends BaseJob {

    public ServiceItemJob(long serviceItemID) {
        super("ServiceItem", new ServiceItemEvent());
        params.put("ServiceItemID", serviceItemID);
        params.put("UserName", AppState.getInstance().getUserName());
    }
}
