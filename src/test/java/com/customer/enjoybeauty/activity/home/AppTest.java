package com.customer.enjoybeauty.activity.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.UIHelper;
import com.customer.enjoybeauty.activity.LoginActivity;
import com.customer.enjoybeauty.dialog.UpdateDialog;
import com.customer.enjoybeauty.util.JobQueue;
import com.customer.enjoybeauty.view.segmentedBarView.Segment;
import com.jiewai.chaowokan.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import static com.customer.enjoybeauty.activity.home.StartApp.start;
import static com.customer.enjoybeauty.activity.home.StartApp.texts;
import static com.customer.enjoybeauty.activity.home.StartApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    private Activity activity;
    private HomeFragment home;
    private String server;

    @Before
    public void launch() throws Exception {
        activity = StartApp.launch();
        home = (HomeFragment) ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(android.R.id.content);
        server = JobQueue.serverUrl;
    }

    private ServiceListFragment list(int industryID) {
        for (Fragment fragment : home.getChildFragmentManager().getFragments())
            if (fragment.getArguments().getInt(ServiceListFragment.SORT_FLAG_KEY) == industryID) return (ServiceListFragment) fragment;
        return null;
    }

    private Intent next() {
        return shadowOf(activity).getNextStartedActivity();
    }

    private boolean shows(Activity activity, String text) {
        return texts(activity.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void homeShowsCityAdvertsAndIndustries() throws Exception {
        ViewPager banner = activity.findViewById(R.id.banner_pager);
        waitFor(() -> banner.getAdapter().getCount() == 4);
        assertEquals(4, ((ViewGroup) activity.findViewById(R.id.indicator)).getChildCount());
        assertEquals(3, ((RecyclerView) home.getView().findViewById(R.id.recycler_view)).getChildCount());
        assertTrue(texts(activity.findViewById(R.id.pager_title_strip)).containsAll(List.of("美发", "美甲", "美容")));
        assertTrue(shows(activity, "北京"));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner.getCurrentItem());
    }

    @Test
    public void serviceListPagesRefreshesAndOpensItems() throws Exception {
        ServiceListFragment list = list(1);
        RecyclerView cards = list.getView().findViewById(R.id.recycler_view);
        waitFor(() -> list.serviceItems.size() == 10 && cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        assertEquals(1, next().getLongExtra("id", 0));
        cards.scrollToPosition(10);
        waitFor(() -> list.serviceItems.size() == 12);
        assertEquals(12, cards.getAdapter().getItemCount());
        cards.scrollToPosition(0);
        list.onRefresh();
        waitFor(() -> list.serviceItems.size() == 10);
        waitFor(() -> list(3).getView().findViewById(R.id.tv_empty_tips) != null);
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        list.onRefresh();
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerOpensEachTarget() throws Exception {
        ViewPager banner = activity.findViewById(R.id.banner_pager);
        waitFor(() -> banner.getAdapter().getCount() == 4);
        String[] pages = {"https://www.example.com/winter", server + "shop?ID=1", server + "artificer?ID=2"};
        for (int i = 0; i < 4; i++) {
            ((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
            Intent intent = next();
            if (i < 3) assertEquals(pages[i], intent.getDataString());
            else assertEquals(1, intent.getLongExtra("id", 0));
        }
    }

    @Test
    public void industryIconOpensItsServiceList() throws Exception {
        ((RecyclerView) home.getView().findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        Activity industry = start(next());
        waitFor(() -> shows(industry, "美甲套餐"));
        assertFalse(shows(industry, "精致剪发"));
    }

    @Test
    public void chosenCityReloadsHome() throws Exception {
        activity.findViewById(R.id.tv_location).performClick();
        ListActivity cities = (ListActivity) start(next());
        waitFor(() -> cities.getListAdapter() != null);
        shadowOf(cities.getListView()).performItemClick(1);
        assertTrue(cities.isFinishing());
        waitFor(() -> shows(activity, "上海剪发") && ((ViewPager) activity.findViewById(R.id.banner_pager)).getAdapter().getCount() == 1);
        assertTrue(shows(activity, "上海"));
        assertFalse(shows(activity, "精致剪发"));
    }

    @Test
    public void scannedCodeOpensArtificer() {
        activity.findViewById(R.id.img_bar_code).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1007, scan.requestCode);
        assertEquals(scan.intent, next());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertNull(next());
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "3"));
        assertEquals(server + "artificer?ID=3", next().getDataString());
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof UpdateDialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        assertEquals("https://www.example.com/enjoybeauty-1.1.0.apk", next().getDataString());
    }

    @Test
    public void reconnectReloadsEmptyHomeAndLossToasts() throws Exception {
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        Activity offline = start(StartApp.launcher());
        waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
        JobQueue.serverUrl = server;
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ((ViewPager) offline.findViewById(R.id.banner_pager)).getAdapter().getCount() == 4 && shows(offline, "美发"));
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        int toasts = ShadowToast.shownToastCount();
        activity.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
    }
}
