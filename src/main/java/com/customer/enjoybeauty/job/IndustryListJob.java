/*
 * Requests the industry list with no parameters.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.IndustryListEvent;

public class IndustryListJob extends BaseJob {

    public IndustryListJob() {
        super("IndustryList", new IndustryListEvent());
    }
}
