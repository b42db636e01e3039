/*
 * Advert record that Gson fills from server JSON: target, location and image URL.
 */
package com.customer.enjoybeauty.entity;

import lombok.Getter;

@Getter
public class Advert {
    private int target;
    private String location;
    private String imageUrl;
}
