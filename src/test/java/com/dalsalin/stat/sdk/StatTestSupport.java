/*
 * Helpers shared by the stat tests. resetStat prepares the SDK and empties its record table,
 * drainWorker blocks until earlier worker tasks have run, and logsOf reads the table and keeps the
 * records of one class.
 */
package com.dalsalin.stat.sdk;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.dalsalin.stat.sdk.db.helper.StatAgent;
import com.dalsalin.stat.sdk.db.helper.StatDataConstruct;
import com.dalsalin.stat.sdk.executor.TaskPlatform;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * An empty note table for each test, and a wait for the SDK's worker.
 */
public final class StatTestSupport {

    private StatTestSupport() {
    }

    static void resetStat() {
        Context context = RuntimeEnvironment.getApplication();
        // Both inits run before the delete, so every test starts from an initialised SDK whatever
        // ran before it.
        StatAgent.init(context);
        StatDataConstruct.initStat(context);
        StatAgent.deleteData();
        // The app-action tests treat -1 as "no row stored yet".
        StatDataConstruct.app_action_id = -1;
    }

    /**
     * Returns once every task queued on the worker before it has run.
     */
    public static void drainWorker() throws InterruptedException {
        // A marker task queued after the earlier ones; the latch is released when the worker
        // reaches it.
        final CountDownLatch done = new CountDownLatch(1);
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                done.countDown();
            }
        });
        // Fails after 5 s instead of hanging when the worker is stuck.
        assertTrue(done.await(5, TimeUnit.SECONDS));
    }

    /**
     * Reads the whole table on each call and keeps the table's order; records of other classes are
     * skipped, and the result is an empty list when none match.
     */
    public static <T> List<T> logsOf(Class<T> type) {
        List<T> logs = new ArrayList<>();
        for (Object log : StatAgent.getStatLogList().getLogList()) {
            if (type.isInstance(log)) {
                logs.add(type.cast(log));
            }
        }
        return logs;
    }
}
