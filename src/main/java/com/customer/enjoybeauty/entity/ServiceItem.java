package com.customer.enjoybeauty.entity;

import java.util.List;

public class ServiceItem {
    private long serviceItemID;
    private String serviceItemName;
    private String imageUrl;
    private String headImageUrl;
    private double price;
    private int collectionCount;
    private String artificerName;
    private double commentScore;
    private List<Coupon> coupons;
    private List<TimeTable> timeTables;

    public long getServiceItemID() {
        return serviceItemID;
    }

    public String getServiceItemName() {
        return serviceItemName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getHeadImageUrl() {
        return headImageUrl;
    }

    public double getPrice() {
        return price;
    }

    public int getCollectionCount() {
        return collectionCount;
    }

    public String getArtificerName() {
        return artificerName;
    }

    public double getCommentScore() {
        return commentScore;
    }

    public List<Coupon> getCoupons() {
        return coupons;
    }

    public List<TimeTable> getTimeTables() {
        return timeTables;
    }
}
