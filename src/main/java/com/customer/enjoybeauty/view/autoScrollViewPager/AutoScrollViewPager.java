/*
 * Pager that moves one page forward per interval and wraps from the last page to the first; with 3
 * pages it goes 0, 1, 2, 0. startAutoScroll removes any pending step before posting, so repeated
 * calls keep a single timer.
 */
package com.customer.enjoybeauty.view.autoScrollViewPager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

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
        setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
        postDelayed(this, interval);
    }
}
