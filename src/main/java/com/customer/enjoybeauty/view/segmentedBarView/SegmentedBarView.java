/*
 * Draws a bar as coloured full-height rectangles, where each Segment gives its start and end as
 * fractions of the view width. On a 600 px wide view, a segment from 2/6 to 5/6 covers 200 to 500
 * px. setSegments replaces the list and asks for a redraw.
 */
package com.customer.enjoybeauty.view.segmentedBarView;

import android.content.Context;
import android.graphics.*;
import android.util.AttributeSet;
import android.view.View;

import java.util.*;

import lombok.AllArgsConstructor;

public class SegmentedBarView extends View {

    private final Paint paint = new Paint();
    private List<Segment> segments = new ArrayList<>();

    public SegmentedBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSegments(List<Segment> segments) {
        this.segments = segments;
        invalidate();
    }

    @AllArgsConstructor
    public static class Segment {
        public final float start;
        public final float end;
        public final int color;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Segment segment : segments) {
            paint.setColor(segment.color);
            canvas.drawRect(segment.start * getWidth(), 0, segment.end * getWidth(), getHeight(), paint);
        }
    }
}
