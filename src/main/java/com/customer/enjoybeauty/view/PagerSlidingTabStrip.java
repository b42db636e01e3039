package com.customer.enjoybeauty.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

// A tab a page, with its title; a tap on it shows the page
public class PagerSlidingTabStrip extends IconPageIndicator implements View.OnClickListener {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, pager.getCurrentItem());
        for (int i = 0; i < getChildCount(); i++)
            getChildAt(i).setOnClickListener(this);
    }

    @Override
    protected CharSequence getMark(int position) {
        return pager.getAdapter().getPageTitle(position);
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem(indexOfChild(v));
    }
}
