/* Stand-in for the view holder of the outside adapter library (see b_2), written from this app's calls alone. */
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class i extends RecyclerView.ViewHolder {

    public i(View itemView) {
        super(itemView);
    }

    /** A view of the item. */
    public View d(int viewId) {
        return itemView.findViewById(viewId);
    }

    /** Sets a text of the item. */
    public i a(int viewId, String text) {
        ((TextView) d(viewId)).setText(text);
        return this;
    }
}
