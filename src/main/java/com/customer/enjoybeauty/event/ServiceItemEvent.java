/*
 * Server reply that carries one service item for ItemDetailActivity.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.ServiceItem;

public class ServiceItemEvent extends BaseEvent<ServiceItem> {
}
