package com.customer.enjoybeauty;

import com.customer.enjoybeauty.entity.City;

public class AppState {

    private static final AppState instance = new AppState();

    private City currentCity = new City(1, "北京");
    private String userName;

    public static AppState getInstance() {
        return instance;
    }

    public City getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(City currentCity) {
        this.currentCity = currentCity;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
