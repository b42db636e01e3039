package com.customer.enjoybeauty.entity;

import java.util.Date;

public class Coupon {
    private int couponID;
    private String couponName;
    private int couponType;
    private double value;
    private Date beginDate;
    private Date endDate;
    private boolean take;

    public int getCouponID() {
        return couponID;
    }

    public String getCouponName() {
        return couponName;
    }

    public int getCouponType() {
        return couponType;
    }

    public double getValue() {
        return value;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public boolean isTake() {
        return take;
    }

    public void setTake(boolean take) {
        this.take = take;
    }
}
