package com.customer.enjoybeauty.activity.home;

import android.app.*;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.*;
import android.widget.*;

import com.customer.enjoybeauty.AppState;
import com.customer.enjoybeauty.entity.City;
import com.customer.enjoybeauty.util.JobQueue;
import com.jiewai.chaowokan.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.time.Duration;
import java.util.*;
import java.util.concurrent.Callable;

import de.greenrobot.event.EventBus;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    static final String OFF = "http://127.0.0.1:1/", FAILED = "网络连接失败";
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
            shadowOf(Looper.getMainLooper()).idle();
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

    ViewPager banner(Activity activity) throws Exception {
        ViewPager banner = activity.findViewById(R.id.banner_pager);
        waitFor(() -> banner.getAdapter().getCount() > 0);
        return banner;
    }

    View industry(int position) {
        return ((RecyclerView) home.getView().findViewById(R.id.recycler_view)).getChildAt(position);
    }

    @Test
    public void homeShowsCityAdvertsAndIndustries() throws Exception {
        assertEquals(4, banner(main).getAdapter().getCount());
        assertEquals(4, ((ViewGroup) main.findViewById(R.id.indicator)).getChildCount());
        assertEquals("美容", texts(industry(2)).get(0));
        assertEquals(Arrays.asList("美发", "美甲", "美容"), texts(main.findViewById(R.id.pager_title_strip)));
        assertTrue(texts(main).contains("北京"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, banner(main).getCurrentItem());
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
        JobQueue.serverUrl = OFF;
        list.onRefresh();
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void bannerOpensEachTarget() throws Exception {
        ViewPager banner = banner(main);
        String[] pages = {"https://www.example.com/winter", server + "shop?ID=1", server + "artificer?ID=2", null};
        for (int i = 0; i < 4; i++) {
            ((View) banner.getAdapter().instantiateItem(banner, i)).performClick();
            Intent intent = next();
            assertEquals(pages[i], intent.getDataString());
            assertEquals(i < 3 ? 0 : 1, intent.getLongExtra("id", 0));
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
        waitFor(() -> texts(main).contains("上海剪发") && banner(main).getAdapter().getCount() == 1);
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
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://www.example.com/enjoybeauty-1.1.0.apk", next().getDataString());
    }

    @Test
    public void reconnectReloadsEmptyHomeAndLossToasts() throws Exception {
        JobQueue.serverUrl = OFF;
        Activity offline = start(main.getIntent());
        waitFor(() -> FAILED.equals(ShadowToast.getTextOfLatestToast()));
        JobQueue.serverUrl = server;
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> banner(offline).getAdapter().getCount() == 4 && texts(offline).contains("美发"));
        shadowOf((ConnectivityManager) main.getSystemService(Activity.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        main.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        waitFor(() -> "".equals(ShadowToast.getTextOfLatestToast()));
    }
}
