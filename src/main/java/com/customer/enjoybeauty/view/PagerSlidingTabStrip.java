package com.customer.enjoybeauty.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class PagerSlidingTabStrip extends IconPageIndicator implements View.OnClickListener {

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager) {
        setViewPager(pager, pager.getCurrentItem());
    }

    @Override
    protected void addMark(int position) {
        TextView tab = new TextView(getContext());
        tab.setText(pager.getAdapter().getPageTitle(position));
        tab.setGravity(Gravity.CENTER);
        tab.setTag(position);
        tab.setOnClickListener(this);
        addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
    }

    @Override
    protected void setMarked(View mark, boolean marked) {
        ((TextView) mark).setTextColor(marked ? 0xFFFF5A78 : 0xFF666666);
    }

    @Override
    public void onClick(View v) {
        pager.setCurrentItem((Integer) v.getTag());
    }
}
