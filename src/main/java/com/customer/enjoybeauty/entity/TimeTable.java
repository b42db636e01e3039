package com.customer.enjoybeauty.entity;

import java.util.Date;

/** A day of an item's time table: TimeValue has a character an hour, '1' booked, '0' free. */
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
