package com.customer.enjoybeauty.entity;

import java.util.Date;

public class TimeTable {
    private Date date;
    private String timeValue;

    public Date getDate() {
        return date;
    }

    public String getTimeValue() {
        return timeValue;
    }
}
