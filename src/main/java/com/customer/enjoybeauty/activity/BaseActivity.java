/*
 * Keeps one progress dialog per activity, created on first use and reused by later showLoading
 * calls; hideLoading before any showLoading does nothing.
 */
package com.customer.enjoybeauty.activity;

import android.app.ProgressDialog;
import android.support.v4.app.FragmentActivity;

public class BaseActivity extends FragmentActivity {

    private ProgressDialog loadingDialog;

    public void showLoading(String message) {
        if (loadingDialog == null)
            loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(message);
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }
}
