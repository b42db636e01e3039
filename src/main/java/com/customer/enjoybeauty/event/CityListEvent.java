/*
 * Server reply that carries the city list for SelectCityActivity.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.City;

import java.util.List;

public class CityListEvent extends BaseEvent<List<City>> {
}
