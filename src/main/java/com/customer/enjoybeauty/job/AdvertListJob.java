/*
 * Requests adverts of one type for the city that is current when the job is built; a later city
 * change does not alter it.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.event.AdvertListEvent;

public class AdvertListJob extends BaseJob {

    public AdvertListJob(int type) {
        super("AdvertList", new AdvertListEvent());
        put("Type", type).put("CityID", AppState.getInstance().getCurrentCity().getCityID());
    }
}
