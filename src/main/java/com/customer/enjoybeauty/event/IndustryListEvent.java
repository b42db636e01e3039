/*
 * Server reply that carries the industry list for an IndustryListJob.
 */
package com.customer.enjoybeauty.event;

import com.customer.enjoybeauty.entity.Industry;

import java.util.List;

public class IndustryListEvent extends BaseEvent<List<Industry>> {
}
