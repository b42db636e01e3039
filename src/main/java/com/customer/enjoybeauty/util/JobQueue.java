/*
 * Runs jobs on two shared worker threads; serverUrl is the base URL that jobs and links build on.
 */
package com.customer.enjoybeauty.util;

import java.util.concurrent.*;

public class JobQueue {

    public static String serverUrl;

    private static final ExecutorService executor = Executors.newFixedThreadPool(2);

    public static void add(Runnable job) {
        executor.execute(job);
    }
}
