/*
 * Shows a service item's coupons and daily time tables. onCreate queues a ServiceItem job with the
 * intent's item ID and the current user name; the reply fills two lists that back adapters, which
 * the two buttons show in a bottom popup while the window dims. A TakeCouponEvent marks the
 * matching coupon as taken. The activity is registered on the EventBus from onCreate until
 * onDestroy.
 */
package com.customer.enjoybeauty.activity.home;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.PopupWindow;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.activity.BaseActivity;
import com.customer.enjoybeauty.entity.*;
import com.customer.enjoybeauty.event.*;
import com.customer.enjoybeauty.job.BaseJob;
import com.customer.enjoybeauty.util.*;
import com.customer.enjoybeauty.view.segmentedBarView.SegmentedBarView.Segment;
import com.jiewai.chaowokan.R;

import java.util.*;

import de.greenrobot.event.EventBus;

public class ItemDetailActivity extends BaseActivity implements View.OnClickListener {

    int barWidth;
    /**
     * The lists are final and shared with their adapters, so replies add into them instead of
     * replacing them.
     */
    private final List<Coupon> coupons = new ArrayList<>();
    private final List<TimeTable> timeTables = new ArrayList<>();
    private final CouponAdapter couponAdapter = new CouponAdapter(this, R.layout.item_coupon, coupons);
    private final TimeTableAdapter timeTableAdapter = new TimeTableAdapter(this, R.layout.item_time_table, timeTables);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item_detail);
        // Screen width minus the item spacing on both sides, in pixels; e.g. 1080 wide with 16 px
        // spacing gives 1048.
        barWidth = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.item_space);
        findViewById(R.id.btn_coupon).setOnClickListener(this);
        findViewById(R.id.btn_time_table).setOnClickListener(this);
        EventBus.getDefault().register(this);
        // The ID falls back to 0 when the intent has no "id" extra, and the user name is null when
        // nobody is signed in.
        JobQueue.add(new BaseJob("ServiceItem", new ServiceItemEvent())
                .put("ServiceItemID", getIntent().getLongExtra("id", 0)).put("UserName", AppState.getInstance().getUserName()));
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // Any view other than the coupon button opens the time table.
        boolean coupon = v.getId() == R.id.btn_coupon;
        RecyclerView recyclerView = new RecyclerView(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(coupon ? couponAdapter : timeTableAdapter);
        recyclerView.setBackgroundColor(0xFFFFFFFF);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height; true makes the popup
        // focusable.
        PopupWindow popup = new PopupWindow(recyclerView, -1, -2, true);
        popup.setOnDismissListener(new ItemDetailDismissListener(this));
        popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        // Dims the activity window to half opacity while the popup is open.
        animateBackgroundAlpha(1.0F, 0.5F);
    }

    /**
     * Animates the window alpha between the two values over the animator's default duration and
     * writes each frame into the window attributes.
     */
    void animateBackgroundAlpha(float from, float to) {
        ValueAnimator animator = ValueAnimator.ofFloat(from, to);
        animator.addUpdateListener(animation -> {
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.alpha = (Float) animation.getAnimatedValue();
            getWindow().setAttributes(params);
        });
        animator.start();
    }

    // A run of hours alike, '1' booked
    List<Segment> buildSegments(String timeValue) {
        // Each character is one equal slice of the bar, and a run of equal characters becomes one
        // segment from start/length to end/length. For "001110" this gives [0, 2/6], [2/6, 5/6] in
        // the booked color and [5/6, 1]. An empty string gives no segments.
        List<Segment> segments = new ArrayList<>();
        int hours = timeValue.length();
        for (int start = 0, end; start < hours; start = end) {
            // The empty body moves end to the first character that differs from the run's first
            // one.
            for (end = start + 1; end < hours && timeValue.charAt(end) == timeValue.charAt(start); end++) ;
            segments.add(new Segment((float) start / hours, (float) end / hours, timeValue.charAt(start) == '1' ? 0xFFFF5A78 : 0xFF8BC34A));
        }
        return segments;
    }

    public void onEventMainThread(ServiceItemEvent event) {
        // On failure the event's message is shown; BaseJob fills it when the request itself fails.
        if (event.success) {
            coupons.addAll(event.data.getCoupons());
            couponAdapter.refresh();
            timeTables.addAll(event.data.getTimeTables());
            timeTableAdapter.refresh();
        }
        else ToastUtil.showShort(event.message);
    }

    public void onEventMainThread(TakeCouponEvent event) {
        hideLoading();
        if (event.success) {
            // event.data is the taken coupon's ID, and each coupon with that ID is marked taken.
            for (Coupon coupon : coupons)
                if (coupon.getCouponID() == event.data)
                    coupon.setTake(true);
            couponAdapter.refresh();
        }
        else ToastUtil.showShort(event.message);
    }
}
