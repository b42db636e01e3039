package com.customer.enjoybeauty.view.autoScrollViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/** A ViewPager that moves on to the next page, round to the first, every interval. */
public class AutoScrollViewPager extends ViewPager implements Runnable {

    private int interval;

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll(int interval) {
        this.interval = interval;
        removeCallbacks(this);
        postDelayed(this, interval);
    }

    @Override
    public void run() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count > 0)
            setCurrentItem((getCurrentItem() + 1) % count);
        postDelayed(this, interval);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
