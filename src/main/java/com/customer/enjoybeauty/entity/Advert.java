package com.customer.enjoybeauty.entity;

/** A banner advert: Target 1 a web page, 2 a shop, 3 an artificer, 4 a service item, at Location. */
public class Advert {
    private int target;
    private String location;
    private String imageUrl;

    public int getTarget() {
        return target;
    }

    public String getLocation() {
        return location;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
