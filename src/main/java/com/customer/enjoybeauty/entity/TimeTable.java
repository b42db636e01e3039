/*
 * One date's availability; timeValue holds one character per slot, which buildSegments reads.
 */
package com.customer.enjoybeauty.entity;

import java.util.Date;

import lombok.Getter;

@Getter
public class TimeTable {
    private Date date;
    private String timeValue;
}
