/*
 * Coupon parsed from server JSON; only take can change, and ItemDetailActivity sets it after a
 * successful take.
 */
package com.customer.enjoybeauty.entity;

import java.util.Date;

import lombok.Getter;
import lombok.Setter;

@Getter
public class Coupon {
    private int couponID;
    private String couponName;
    private int couponType;
    private double value;
    private Date beginDate;
    private Date endDate;
    @Setter
    private boolean take;
}
