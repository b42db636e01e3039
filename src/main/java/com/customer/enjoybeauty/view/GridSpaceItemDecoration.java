/*
 * Pads each item by half the space on every side, so neighbours end up a full space apart and the
 * outer edges get half. E.g. space 10 gives 5 px per side; integer division turns space 5 into 2.
 */
package com.customer.enjoybeauty.view;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int halfSpace;

    public GridSpaceItemDecoration(int spanCount, int space, boolean includeEdge, boolean hasHeader) {
        halfSpace = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(halfSpace, halfSpace, halfSpace, halfSpace);
    }
}
