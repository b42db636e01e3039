// Stand-in for the outside adapter library's view holder
package com.a.a.a.a;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

public class i extends RecyclerView.ViewHolder {

    public i(View itemView) {
        super(itemView);
    }

    public View d(int viewId) {
        return itemView.findViewById(viewId);
    }

    public void a(int viewId, String text) {
        ((TextView) d(viewId)).setText(text);
    }
}
