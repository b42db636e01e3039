package com.customer.enjoybeauty.activity.home;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.util.JobQueue;
import com.customer.enjoybeauty.view.segmentedBarView.SegmentedBarView.Segment;
import com.jiewai.chaowokan.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    Activity main;
    HomeFragment home;
    String server;

    // As at a start: a new bus and state; the activities of earlier tests are left behind
    static Activity launch() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        AppState.getInstance().setCurrentCity(new City(1, "北京"));
        AppState.getInstance().setUserName(null);
        Activity activity = start(RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.jiewai.chaowokan"));
        waitFor(() -> texts(activity).contains("美发"));
        return activity;
    }

    static Activity start(Intent intent) throws Exception {
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    // Runs the main looper until the condition holds, failing after 10 s
    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (long end = System.currentTimeMillis() + 10000; !condition.call(); Thread.sleep(20)) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(getMainLooper()).idle();
        }
    }

    static List<String> texts(Object of) {
        View view = of instanceof Activity ? ((Activity) of).getWindow().getDecorView() : (View) of;
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        return texts;
    }

    @Before
    public void setUp() throws Exception {
        main = launch();
        home = (HomeFragment) ((FragmentActivity) main).getSupportFragmentManager().findFragmentById(android.R.id.content);
        server = JobQueue.serverUrl;
    }

    Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    void toast(String text) throws Exception {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    int adverts(Activity activity) {
        return ((ViewPager) activity.findViewById(R.id.banner_pager)).getAdapter().getCount();
    }

    View industry(int position) {
        return ((RecyclerView) home.getView().findViewById(R.id.recycler_view)).getChildAt(position);
    }

    @Test
    public void homeShowsCityAdvertsAndIndustries() throws Exception {
        waitFor(() -> adverts(main) == 4);
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());
        assertEquals("美容", texts(industry(2)).get(0));
        assertEquals(Arrays.asList("美发", "美甲", "美容"), texts(main.findViewById(R.id.pager_title_strip)));
        assertTrue(texts(main).contains("北京"));
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.banner_pager)).getCurrentItem());
    }

    @Test
    public void serviceListPagesRefreshesAndOpensItems() throws Exception {
        ServiceListFragment list = (ServiceListFragment) home.getChildFragmentManager().getFragments().get(0);
        RecyclerView cards = list.getView().findViewById(R.id.recycler_view);
        waitFor(() -> cards.getChildCount() > 0);
        cards.getChildAt(0).performClick();
        assertEquals(1, next().getLongExtra("id", 0));
        cards.scrollToPosition(10);
        waitFor(() -> list.serviceItems.size() == 12);
        assertEquals(12, cards.getAdapter().getItemCount());
        cards.scrollToPosition(0);
        list.onRefresh();
        waitFor(() -> list.serviceItems.size() == 10);
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        list.onRefresh();
        toast("网络连接失败");
    }

    @Test
    public void bannerOpensEachTarget() throws Exception {
        waitFor(() -> adverts(main) == 4);
        ViewPager banner = main.findViewById(R.id.banner_pager);
        String[] pages = {"https://www.example.com/winter", server + "shop?ID=1", server + "artificer?ID=2", null};
        for (int i = 0; i < 4; i++) {
            ((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
            Intent intent = next();
            assertEquals(pages[i], intent.getDataString());
            assertEquals(i / 3, intent.getLongExtra("id", 0));
        }
    }

    @Test
    public void industryIconOpensItsServiceList() throws Exception {
        industry(1).performClick();
        Activity manicure = start(next());
        waitFor(() -> texts(manicure).contains("美甲套餐"));
        industry(2).performClick();
        Activity empty = start(next());
        waitFor(() -> empty.findViewById(R.id.tv_empty_tips) != null);
    }

    @Test
    public void chosenCityReloadsHome() throws Exception {
        main.findViewById(R.id.tv_location).performClick();
        ListActivity cities = (ListActivity) start(next());
        waitFor(() -> cities.getListAdapter() != null);
        shadowOf(cities.getListView()).performItemClick(1);
        assertTrue(cities.isFinishing());
        waitFor(() -> texts(main).contains("上海剪发") && adverts(main) == 1);
        assertTrue(texts(main).contains("上海"));
        assertFalse(texts(main).contains("精致剪发"));
    }

    @Test
    public void scannedCodeOpensArtificer() {
        main.findViewById(R.id.img_bar_code).performClick();
        ShadowActivity.IntentForResult scan = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1007, scan.requestCode);
        assertEquals(scan.intent, next());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_CANCELED, null);
        assertNull(next());
        shadowOf(main).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result", "3"));
        assertEquals(server + "artificer?ID=3", next().getDataString());
    }

    @Test
    public void newerVersionOffersDownload() throws Exception {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() instanceof com.customer.enjoybeauty.dialog.UpdateDialog);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("https://www.example.com/enjoybeauty-1.1.0.apk", next().getDataString());
    }

    @Test
    public void reconnectReloadsEmptyHomeAndLossToasts() throws Exception {
        JobQueue.serverUrl = "http://127.0.0.1:1/";
        Activity offline = start(main.getIntent());
        toast("网络连接失败");
        JobQueue.serverUrl = server;
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> adverts(offline) == 4 && texts(offline).contains("美发"));
        shadowOf((ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        toast("");
    }

    @Test
    public void itemDetailTakesACouponOnceAndShowsTheTimeTable() throws Exception {
        com.customer.enjoybeauty.UIHelper.openServiceItem(main, 1);
        ItemDetailActivity detail = (ItemDetailActivity) start(next());
        detail.findViewById(R.id.btn_coupon).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView coupons = (RecyclerView) popup.getContentView();
        waitFor(() -> coupons.getChildCount() == 2);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.5, detail.getWindow().getAttributes().alpha, 0);
        View take = coupons.getChildAt(0).findViewById(R.id.tv_take);
        take.performClick();
        EditText name = (EditText) ((ViewGroup) start(shadowOf(detail).getNextStartedActivity()).findViewById(android.R.id.content)).getChildAt(0);
        name.setText("user" + System.nanoTime());
        name.onEditorAction(0);
        take.performClick();
        waitFor(() -> !take.isEnabled());
        take.performClick();
        toast("您已经领取过这张优惠券");
        popup.dismiss();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, detail.getWindow().getAttributes().alpha, 0);
        detail.findViewById(R.id.btn_time_table).performClick();
        RecyclerView days = (RecyclerView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        waitFor(() -> days.getChildCount() == 3);
        assertEquals(detail.barWidth, days.getChildAt(0).findViewById(R.id.sbv).getLayoutParams().width);
        List<Segment> segments = detail.buildSegments("001110");
        assertEquals(3, segments.size());
        assertEquals(0.5, segments.get(1).start + segments.get(0).end / 2, 0.001);
        assertNotEquals(segments.get(0).color, segments.get(1).color);
        assertEquals(segments.get(0).color, segments.get(2).color);
    }

    @Test
    public void signInRefusesAnEmptyName() throws Exception {
        assertFalse(com.customer.enjoybeauty.UIHelper.checkLogin(main));
        Activity login = start(next());
        ((TextView) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0)).onEditorAction(0);
        assertEquals("请输入用户名", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
    }
}
