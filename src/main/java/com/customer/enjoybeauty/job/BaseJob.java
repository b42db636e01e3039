/*
 * Posts params as JSON to serverUrl + "api/" + method, parses the response into a new event of the
 * given event's class, and posts it on the EventBus from the worker thread. JSON names use upper
 * camel case, and dates use yyyy-MM-dd.
 */
package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.BaseEvent;
import com.customer.enjoybeauty.util.JobQueue;
import com.google.gson.*;

import java.io.InputStreamReader;
import java.net.*;
import java.util.*;

import de.greenrobot.event.EventBus;
import lombok.AllArgsConstructor;

@AllArgsConstructor
public class BaseJob implements Runnable {

    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).setDateFormat("yyyy-MM-dd").create();

    private final String method;
    protected BaseEvent event;
    protected final Map<String, Object> params = new HashMap<>();

    public BaseJob put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(JobQueue.serverUrl + "api/" + method).openConnection();
            connection.setDoOutput(true);
            connection.getOutputStream().write(gson.toJson(params).getBytes("UTF-8"));
            // fromJson builds a new event, so sender is saved first and copied onto the parsed
            // one.
            Object sender = event.sender;
            event = gson.fromJson(new InputStreamReader(connection.getInputStream(), "UTF-8"), event.getClass());
            event.sender = sender;
        } catch (Exception e) {
            // On failure the request's own event is posted with a fixed network-failure message,
            // and success keeps its default false.
            event.message = "网络连接失败";
        }
        EventBus.getDefault().post(event);
    }
}
