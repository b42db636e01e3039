package com.customer.enjoybeauty.entity;



public class Industry {
    private int ID;
    private String name;
    private String imageUrl;

    public int getID() {
        return ID;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
