/*
 * Server reply that carries a list of service items for ServiceItemListJob.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.ServiceItem;

import java.util.List;

public class ServiceItemListEvent extends BaseEvent<List<ServiceItem>> {
}
