package com.customer.enjoybeauty.job;

import com.customer.enjoybeauty.event.BaseEvent;
import com.customer.enjoybeauty.util.JobQueue;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import de.greenrobot.event.EventBus;

/**
 * Asks the server's method with the parameters as JSON; the answer is {Success, Message, Data}.
 * Posts the event with the Data read as the event's data type.
 */
public abstract class BaseJob implements Runnable {

    private static final Gson gson = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.UPPER_CAMEL_CASE).setDateFormat("yyyy-MM-dd").create();

    private final String method;
    protected final BaseEvent event;
    protected final Map<String, Object> params = new HashMap<>();

    protected BaseJob(String method, BaseEvent event) {
        this.method = method;
        this.event = event;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(JobQueue.serverUrl + "api/" + method).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            OutputStream out = connection.getOutputStream();
            out.write(gson.toJson(params).getBytes("UTF-8"));
            out.close();
            JsonObject result = JsonParser.parseReader(new InputStreamReader(connection.getInputStream(), "UTF-8")).getAsJsonObject();
            event.success = result.get("Success").getAsBoolean();
            event.message = result.get("Message").getAsString();
            Type type = ((ParameterizedType) event.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
            event.data = gson.fromJson(result.get("Data"), type);
        } catch (Exception e) {
            event.success = false;
            event.message = "网络连接失败";
        }
        EventBus.getDefault().post(event);
    }
}
