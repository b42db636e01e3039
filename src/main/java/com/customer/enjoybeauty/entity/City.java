/*
 * City with an ID and a name; toString returns the name, which the city list shows.
 */
package com.customer.enjoybeauty.entity;

import lombok.AllArgsConstructor;
import lombok.Getter;

@AllArgsConstructor
@Getter
public class City {
    private int cityID;
    private String cityName;

    @Override
    public String toString() {
        return cityName;
    }
}
