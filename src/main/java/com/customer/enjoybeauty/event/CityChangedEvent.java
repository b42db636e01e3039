/*
 * Posted after a city is picked in SelectCityActivity; carries no data.
 */
package com.customer.enjoybeauty.event;



public class CityChangedEvent {
}
