package com.customer.enjoybeauty.event;

/** What a job posts when the server has answered: its data on success, else the reason. */
public class BaseEvent<T> {
    public boolean success;
    public String message;
    public T data;
    /** Who asked, where only the asker is to take the answer. */
    public Object sender;
}
