/*
 * Common reply shape that BaseJob fills; sender is carried over from the request so handlers can
 * match replies.
 */
package com.customer.enjoybeauty.event;



public class BaseEvent<T> {
    public boolean success;
    public String message;
    public T data;
    public Object sender;
}
