/*
 * Static navigation helpers that start activities or the browser; shop and artificer links are
 * built from JobQueue.serverUrl, so App must have set it first.
 */
package com.customer.enjoybeauty;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.customer.enjoybeauty.activity.*;
import com.customer.enjoybeauty.activity.home.*;
import com.customer.enjoybeauty.util.JobQueue;

public class UIHelper {

    public static void startActivity(Activity activity, Class<?> cls) {
        activity.startActivity(new Intent(activity, cls));
    }

    /**
     * Uses an implicit action, so the result returns to the calling activity's onActivityResult
     * with the given request code.
     */
    public static void startScan(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent("com.customer.enjoybeauty.SCAN"), requestCode);
    }

    public static void openWebPage(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void openShop(Activity activity, int shopID) {
        openWebPage(activity, JobQueue.serverUrl + "shop?ID=" + shopID);
    }

    public static void openArtificer(Activity activity, long artificerID) {
        openWebPage(activity, JobQueue.serverUrl + "artificer?ID=" + artificerID);
    }

    public static void openServiceItem(Activity activity, long serviceItemID) {
        activity.startActivity(new Intent(activity, ItemDetailActivity.class).putExtra("id", serviceItemID));
    }

    /**
     * Puts the industry ID under ServiceListFragment.SORT_FLAG_KEY; MainActivity checks for that
     * extra and shows a service list instead of the home screen.
     */
    public static void openIndustry(Activity activity, int industryID, int categoryID) {
        activity.startActivity(new Intent(activity, MainActivity.class).putExtra(ServiceListFragment.SORT_FLAG_KEY, industryID));
    }

    /**
     * Returns true when a user name is stored; otherwise it starts LoginActivity and returns
     * false, so callers can skip the action that needs a user.
     */
    public static boolean checkLogin(Activity activity) {
        if (AppState.getInstance().getUserName() != null) return true;
        startActivity(activity, LoginActivity.class);
        return false;
    }
}
