package com.customer.enjoybeauty.activity.home;

import android.widget.TextView;

import com.a.a.a.a.b_2;
import com.a.a.a.a.i;
import com.customer.enjoybeauty.entity.TimeTable;
import com.customer.enjoybeauty.util.DateUtil;
import com.customer.enjoybeauty.view.segmentedBarView.SegmentedBarView;
import com.jiewai.chaowokan.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class TimeTableAdapter extends b_2<TimeTable> {

    final ItemDetailActivity activity;

    TimeTableAdapter(ItemDetailActivity itemDetailActivity, int layoutResId, List list) {
        super(layoutResId, list);
        activity = itemDetailActivity;
    }

    @Override
    protected void a(i viewholder, TimeTable timetable)
    {
        TextView textview = (TextView)viewholder.d(R.id.tv_date);
        SegmentedBarView segmentedbarview = (SegmentedBarView)viewholder.d(R.id.sbv);
        android.view.ViewGroup.LayoutParams layoutparams = segmentedbarview.getLayoutParams();
        layoutparams.width = activity.barWidth;
        segmentedbarview.setSegments(activity.buildSegments(timetable.getTimeValue()));
        String date = DateUtil.formatDate(timetable.getDate());
        // Today, tomorrow and the day after get their own label
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        int todayYear = calendar.get(1);
        int todayMonth = calendar.get(2) + 1;
        int todayDay = calendar.get(5);
        String today = String.format("", new Object[] {
            Integer.valueOf(todayYear), Integer.valueOf(todayMonth), Integer.valueOf(todayDay)
        });
        calendar.add(5, 1);
        int tomorrowYear = calendar.get(1);
        int tomorrowMonth = calendar.get(2) + 1;
        int tomorrowDay = calendar.get(5);
        String tomorrow = String.format("", new Object[] {
            Integer.valueOf(tomorrowYear), Integer.valueOf(tomorrowMonth), Integer.valueOf(tomorrowDay)
        });
        calendar.add(5, 1);
        int dayAfterYear = calendar.get(1);
        int dayAfterMonth = calendar.get(2) + 1;
        int dayAfterDay = calendar.get(5);
        String dayAfterTomorrow = String.format("", new Object[] {
            Integer.valueOf(dayAfterYear), Integer.valueOf(dayAfterMonth), Integer.valueOf(dayAfterDay)
        });
        if(today.equals(date))
            textview.setText("");
        else
        if(tomorrow.equals(date))
            textview.setText("");
        else
        if(dayAfterTomorrow.equals(date))
            textview.setText("");
        else
            textview.setText(DateUtil.formatDisplayDate(timetable.getDate()));
    }
}
