/*
 * Shows toasts through App.context, so it needs App.onCreate to have run and a caller on the main
 * thread.
 */
package com.customer.enjoybeauty.util;

import android.widget.Toast;

import com.customer.enjoybeauty.App;

public class ToastUtil {

    public static void showShort(String text) {
        Toast.makeText(App.context, text, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(String text) {
        Toast.makeText(App.context, text, Toast.LENGTH_LONG).show();
    }
}
