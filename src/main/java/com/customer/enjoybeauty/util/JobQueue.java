package com.customer.enjoybeauty.util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the jobs off the main thread; each job posts its event when the server has answered. */
public class JobQueue {

    /** The server that the jobs ask, set by the app from its setting R.string.server_url. */
    public static String serverUrl;

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static void add(Runnable job) {
        executor.execute(job);
    }
}
