/*
 * Reply to TakeCouponJob; data is the coupon ID that ItemDetailActivity matches.
 */
package com.customer.enjoybeauty.event;



public class TakeCouponEvent extends BaseEvent<Integer> {
}
