package com.customer.enjoybeauty.view.segmentedBarView;

// From start to end as parts of the bar's width, in one colour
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
