package com.customer.enjoybeauty.entity;



public class Version {
    private String newVersion;
    private String downloadUrl;

    public String getNewVersion() {
        return newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
