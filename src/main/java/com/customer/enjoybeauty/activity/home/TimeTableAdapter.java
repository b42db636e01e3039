/*
 * Binds one row per day of an item's timetable in ItemDetailActivity: a date label and a segmented
 * bar. The bar takes the activity's barWidth, and its segments are built by the activity from the
 * day's time value. Each bind formats strings for today, tomorrow and the day after, then compares
 * them with the row's formatted date to choose the label, falling back to DateUtil's display
 * format for any other date.
 */
package com.customer.enjoybeauty.activity.home;

import android.widget.TextView;

import com.a.a.a.a.BaseQuickAdapter;
import com.a.a.a.a.BaseViewHolder;
import com.customer.enjoybeauty.entity.TimeTable;
import com.customer.enjoybeauty.util.DateUtil;
import com.customer.enjoybeauty.view.segmentedBarView.SegmentedBarView;
import com.jiewai.chaowokan.R;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

class TimeTableAdapter extends BaseQuickAdapter<TimeTable> {

    final ItemDetailActivity activity;

    TimeTableAdapter(ItemDetailActivity itemDetailActivity, int layoutResId, List list) {
        super(layoutResId, list);
        activity = itemDetailActivity;
    }

    @Override
    protected void convert(BaseViewHolder viewholder, TimeTable timetable)
    {
        TextView textview = (TextView)viewholder.getView(R.id.tv_date);
        SegmentedBarView segmentedbarview = (SegmentedBarView)viewholder.getView(R.id.sbv);
        // Setting the width on the layout params gives every row's bar the same activity-wide
        // width.
        segmentedbarview.getLayoutParams().width = activity.barWidth;
        segmentedbarview.setSegments(activity.buildSegments(timetable.getTimeValue()));
        String date = DateUtil.formatDate(timetable.getDate());
        // Today, tomorrow and the day after get their own label
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Calendar months are zero-based, hence the + 1.
        String today = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        // add rolls over month and year ends, e.g. 31 December steps to 1 January of the next
        // year.
        calendar.add(Calendar.DATE, 1);
        String tomorrow = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
        calendar.add(Calendar.DATE, 1);
        String dayAfterTomorrow = String.format("", calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DATE));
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
