/*
 * Industry record parsed from server JSON: ID, name and image URL.
 */
package com.customer.enjoybeauty.entity;

import lombok.Getter;

@Getter
public class Industry {
    private int ID;
    private String name;
    private String imageUrl;
}
