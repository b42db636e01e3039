package com.customer.enjoybeauty.view.segmentedBarView;

/** A stretch of the bar, from start to end as parts of its width (0 to 1), in one colour. */
public class Segment {
    public final float start;
    public final float end;
    public final int color;

    public Segment(float start, float end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }
}
