/*
 * Row of text marks, one per pager page, that highlights the selected page and switches to a page
 * when its mark is tapped. setViewPager rebuilds the marks from the adapter's count, so it needs
 * the pager's adapter already set and must be called again if the count changes.
 */
package com.customer.enjoybeauty.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.*;

public class IconPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener {

    protected ViewPager pager;

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewPager(ViewPager pager, int initialPosition) {
        this.pager = pager;
        pager.setOnPageChangeListener(this);
        removeAllViews();
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            TextView mark = new TextView(getContext());
            mark.setText(getMark(i));
            // Marks are added in page order, so a tapped view's index among the children is its
            // page index.
            mark.setOnClickListener(v -> pager.setCurrentItem(indexOfChild(v)));
            addView(mark);
        }
        pager.setCurrentItem(initialPosition);
        // Colours the marks right away instead of waiting for a page-change callback.
        onPageSelected(initialPosition);
    }

    protected CharSequence getMark(int position) {
        return " ● ";
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < getChildCount(); i++)
            ((TextView) getChildAt(i)).setTextColor(i == position ? 0xFFFF5A78 : 0xFF999999);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
