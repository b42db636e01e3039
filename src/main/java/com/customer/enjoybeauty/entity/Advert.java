package com.customer.enjoybeauty.entity;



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
