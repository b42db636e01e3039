/*
 * Lets the user pick a city from a list fetched from the server. It registers on the EventBus
 * before queuing the CityList job, so the reply is not missed, and lists cities by name through
 * City.toString. A pick stores the city in AppState and posts CityChangedEvent before closing.
 */
package com.customer.enjoybeauty.activity;

import android.app.ListActivity;
import android.os.Bundle;
import android.view.View;
import android.widget.*;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.event.*;
import com.customer.enjoybeauty.job.BaseJob;
import com.customer.enjoybeauty.util.*;

import de.greenrobot.event.EventBus;

public class SelectCityActivity extends ListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        JobQueue.add(new BaseJob("CityList", new CityListEvent()));
    }

    public void onEventMainThread(CityListEvent event) {
        // Unregisters on the first reply, so one response is handled per screen.
        EventBus.getDefault().unregister(this);
        if (event.success)
            setListAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, event.data));
        else ToastUtil.showShort(event.message);
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        AppState.getInstance().setCurrentCity((City) l.getItemAtPosition(position));
        EventBus.getDefault().post(new CityChangedEvent());
        finish();
    }
}
