/*
 * Grid layout manager built from the span count, orientation and reverse flag.
 */
package com.customer.enjoybeauty.view;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

public class FullGridLayoutManager extends GridLayoutManager {

    public FullGridLayoutManager(Context context, int spanCount, int space, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
