/*
 * Robolectric tests that drive the app from its launch activity against the configured server and
 * check screen text, started intents, toasts and dialogs. Each test begins with city 1 and waits
 * for the home screen to list industries. Replies arrive from JobQueue threads through the
 * EventBus, so waitFor polls while running the main looper.
 */
package com.customer.enjoybeauty.activity.home;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.TextView;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.util.JobQueue;
import com.jiewai.chaowokan.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.concurrent.*;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    Activity main;

    @Before
    public void launch() throws Exception {
        // Resets the shared AppState city, which another test may have changed.
        AppState.getInstance().setCurrentCity(new City(1, "北京"));
        main = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jiewai.chaowokan"));
        waitFor(() -> screen(main).contains(" ●  美发"));
    }

    Activity start(Intent intent) throws Exception {
        // setup() runs create, start and resume on the class named in the intent, so tests can
        // follow intents captured from clicks.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    void waitFor(Callable<Boolean> condition) throws Exception {
        // Checks every 10 ms for up to 10 s and fails the test on timeout; each round idles the
        // main looper for 20 ms so posted main-thread events run.
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(10)) {
            assertTrue(System.currentTimeMillis() < end);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    String screen(Activity activity) {
        return shadowOf(activity.getWindow().getDecorView()).innerText();
    }

    Intent click(Activity activity, View view) {
        view.performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    boolean toast(String text) {
        return text.equals(ShadowToast.getTextOfLatestToast());
    }

    RecyclerView cards() {
        return (RecyclerView) ((ViewGroup) main.findViewById(R.id.swipe_refresh)).getChildAt(1);
    }

    @Test
    public void homeShowsCityAdvertsAndIndustries() throws Exception {
        System.out.println("Screen shows: " + screen(main));
        assertTrue(screen(main).startsWith("北京 扫一扫  ●   ●   ●   ●  美发 美甲 美容 美发 美甲 美容 精致剪发"));
        waitFor(() -> ((ViewPager) main.findViewById(R.id.banner_pager)).getCurrentItem() == 1);
    }

    @Test
    public void serviceListPagesRefreshesAndFails() throws Exception {
        RecyclerView cards = cards();
        // Scrolling near the end should load one more item, from 10 to 11, and a refresh should go
        // back to the first 10.
        cards.scrollToPosition(9);
        waitFor(() -> cards.getAdapter().getItemCount() == 11);
        cards.scrollToPosition(0);
        ServiceListFragment list = ((ServiceItemAdapter) cards.getAdapter()).fragment;
        list.onRefresh();
        waitFor(() -> cards.getAdapter().getItemCount() == 10);
        // A loopback address on port 1 makes the refresh fail, so BaseJob's network-failure toast
        // appears.
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        list.onRefresh();
        waitFor(() -> toast("网络连接失败"));
    }

    @Test
    public void bannerOpensEachTarget() throws Exception {
        ViewPager banner = main.findViewById(R.id.banner_pager);
        // Expected target for each banner: a full URL, a shop page, an artificer page, and an item
        // detail whose null data string and id 1 concatenate to "null1". The server URL is
        // stripped before comparing.
        String[] pages = {"https://example.com/0", "shop?ID=10", "artificer?ID=20", "null1"};
        for (int i = 0; i < 4; i++) {
            Intent intent = click(main, (View) banner.getAdapter().instantiateItem(banner, i));
            assertEquals(pages[i], (intent.getDataString() + intent.getLongExtra("id", 0)).replace(JobQueue.serverUrl, ""));
        }
    }

    @Test
    public void industryIconOpensItsServiceList() throws Exception {
        ViewGroup icons = main.findViewById(R.id.recycler_view);
        // Each icon's intent is started as its own activity; one list should show items and the
        // other its empty-tips view.
        Activity manicure = start(click(main, icons.getChildAt(1)));
        Activity beauty = start(click(main, icons.getChildAt(2)));
        waitFor(() -> screen(manicure).contains("美甲套餐") && beauty.findViewById(R.id.tv_empty_tips) != null);
    }

    @Test
    public void chosenCityReloadsHome() throws Exception {
        ListActivity cities = (ListActivity) start(click(main, main.findViewById(R.id.tv_location)));
        waitFor(() -> cities.getListAdapter() != null);
        // Picking the second city posts CityChangedEvent, after which home should reload with that
        // city's name and data.
        shadowOf(cities.getListView()).performItemClick(1);
        waitFor(() -> screen(main).startsWith("上海 扫一扫  ●  美发") && screen(main).contains("上海剪发"));
    }

    @Test
    public void scannedCodeOpensArtificer() {
        Intent scan = click(main, main.findViewById(R.id.img_bar_code));
        // Returns a scan result of "3" through MainActivity to the home fragment, which should
        // open the artificer page for ID 3.
        shadowOf(main).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("result", "3"));
        assertEquals(JobQueue.serverUrl + "artificer?ID=3", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        // The launch-time version check should find a newer version and show UpdateDialog.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof com.customer.enjoybeauty.dialog.UpdateDialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("https://example.com/app.apk", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void reconnectReloadsEmptyHomeAndLossToasts() throws Exception {
        String server = JobQueue.serverUrl;
        // Starts the activity while the server is unreachable, then restores the URL so that a
        // connectivity broadcast should make the activity reload.
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        Activity offline = start(main.getIntent());
        JobQueue.serverUrl = server;
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> screen(offline).contains(" ●  美发"));
        // With no active network the broadcast reports disconnected, which should raise a toast.
        shadowOf((ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> toast(""));
    }

    @Test
    public void itemDetailTakesACouponOnceAfterSignInAndShowsTheTimeTable() throws Exception {
        ItemDetailActivity detail = (ItemDetailActivity) start(click(main, cards().getChildAt(0)));
        // Opens the first card's detail, expects 2 coupon rows, and taps take while signed out,
        // which starts login.
        View take = popup(detail, R.id.btn_coupon, 2).getChildAt(0).findViewById(R.id.tv_take);
        TextView name = (TextView) ((ViewGroup) start(click(detail, take)).findViewById(android.R.id.content)).getChildAt(0);
        // A unique name each run gives a fresh user, so the first take succeeds and the second
        // must be refused.
        name.setText("user" + System.nanoTime());
        name.onEditorAction(0);
        take.performClick();
        waitFor(() -> !take.isEnabled());
        take.performClick();
        waitFor(() -> toast("您已经领取过这张优惠券"));
        popup(detail, R.id.btn_time_table, 3);
        // "001110" splits into 00, 111 and 0, so the second segment ends at 5/6.
        assertEquals(5 / 6f, detail.buildSegments("001110").get(1).end, 0);
    }

    /**
     * Clicks the button, takes the newest popup's list, and waits for the given row count and the
     * window dimmed to half.
     */
    RecyclerView popup(Activity activity, int button, int rows) throws Exception {
        activity.findViewById(button).performClick();
        RecyclerView list = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> list.getChildCount() == rows && activity.getWindow().getAttributes().alpha == 0.5);
        return list;
    }
}
