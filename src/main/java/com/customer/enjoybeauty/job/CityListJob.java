package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.CityListEvent;

public class CityListJob extends BaseJob {

    public CityListJob() {
        super("CityList", new CityListEvent());
    }
}
