package com.customer.enjoybeauty.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.event.CityChangedEvent;
import com.customer.enjoybeauty.event.CityListEvent;
import com.customer.enjoybeauty.job.CityListJob;
import com.customer.enjoybeauty.util.JobQueue;
import com.customer.enjoybeauty.util.ToastUtil;

import de.greenrobot.event.EventBus;

/** The cities from the server; the one chosen becomes the current city. */
public class SelectCityActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        listView.setOnItemClickListener(this);
        setContentView(listView);
        EventBus.getDefault().register(this);
        JobQueue.add(new CityListJob());
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void onEventMainThread(CityListEvent event) {
        if (event.success)
            listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, event.data));
        else ToastUtil.showShort(event.message);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppState.getInstance().setCurrentCity((City) parent.getItemAtPosition(position));
        EventBus.getDefault().post(new CityChangedEvent());
        finish();
    }
}
