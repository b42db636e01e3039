/*
 * Requests service items with the caller's parameters and tags the event with sender, which
 * BaseJob keeps on the reply.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.ServiceItemListEvent;

import java.util.Map;

public class ServiceItemListJob extends BaseJob {

    public ServiceItemListJob(Map<String, Object> parameters, Object sender) {
        super("ServiceItemList", new ServiceItemListEvent());
        params.putAll(parameters);
        event.sender = sender;
    }
}
