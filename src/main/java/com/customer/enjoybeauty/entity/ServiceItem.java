/*
 * Service item parsed from server JSON, including the coupons and time tables that
 * ItemDetailActivity copies into its lists.
 */
package com.customer.enjoybeauty.entity;

import java.util.List;

import lombok.Getter;

@Getter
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
}
