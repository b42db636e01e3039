/*
 * One shared in-memory session: the chosen city, starting at ID 1, and the signed-in user name,
 * which stays null until someone sets it.
 */
package com.customer.enjoybeauty;

import com.customer.enjoybeauty.entity.City;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class AppState {

    @Getter
    private static final AppState instance = new AppState();

    private City currentCity = new City(1, "北京");
    private String userName;
}
