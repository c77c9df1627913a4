package com.dalsalin.stat.sdk.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Hands out the one background worker that runs the SDK's tasks, so stores and reads keep their
 * order.
 */
public class ExecutorFactory {

    private static final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = new Thread(runnable, "stat-sdk-worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public Executor create() {
        return worker;
    }
}
