/*
 * Server reply that carries the advert list for an AdvertListJob.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.Advert;

import java.util.List;

public class AdvertListEvent extends BaseEvent<List<Advert>> {
}
