/*
 * Sets up process-wide state at start: it keeps the application context for static helpers, loads
 * the server base URL into JobQueue before any job builds a request, initialises the image loader
 * with defaults, and turns each connectivity broadcast into a NetworkStateEvent on the default
 * EventBus.
 */
package com.customer.enjoybeauty;

import android.app.Application;
import android.content.*;
import android.net.*;

import com.customer.enjoybeauty.event.NetworkStateEvent;
import com.customer.enjoybeauty.util.JobQueue;
import com.jiewai.chaowokan.R;
import com.nostra13.universalimageloader.core.*;

import de.greenrobot.event.EventBus;

public class App extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        JobQueue.serverUrl = getString(R.string.server_url);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null network info counts as offline, so connected is true only when an active
                // network exists and reports itself connected.
                NetworkInfo info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
                EventBus.getDefault().post(new NetworkStateEvent(info != null && info.isConnected()));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }
}
