/*
 * Posted by App on each connectivity broadcast; connected tells whether a network is up.
 */
package com.customer.enjoybeauty.event;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public class NetworkStateEvent {
    public final boolean connected;
}
