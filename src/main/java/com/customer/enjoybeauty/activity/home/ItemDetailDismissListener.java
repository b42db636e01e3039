/*
 * When ItemDetailActivity's popup is dismissed, animates the activity's background alpha from 0.5
 * back up to 1.0.
 */
package com.customer.enjoybeauty.activity.home;

import android.widget.PopupWindow;

class ItemDetailDismissListener implements PopupWindow.OnDismissListener {

    final ItemDetailActivity activity;

    ItemDetailDismissListener(ItemDetailActivity itemDetailActivity) {
        activity = itemDetailActivity;
    }

    @Override
    public void onDismiss()
    {
        activity.animateBackgroundAlpha(0.5F, 1.0F);
    }
}
