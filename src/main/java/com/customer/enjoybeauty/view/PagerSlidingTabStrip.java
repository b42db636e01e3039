/*
 * Indicator that uses the pager adapter's page titles as marks instead of dots and starts at the
 * pager's current page. getMark reads pager, which setViewPager assigns before it builds the
 * marks.
 */
package com.customer.enjoybeauty.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class PagerSlidingTabStrip extends IconPageIndicator {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, pager.getCurrentItem());
    }

    @Override
    protected CharSequence getMark(int position) {
        return pager.getAdapter().getPageTitle(position);
    }
}
