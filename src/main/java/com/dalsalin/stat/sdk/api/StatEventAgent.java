package com.dalsalin.stat.sdk.api;

import android.app.Activity;

import com.dalsalin.stat.sdk.db.helper.StatDataConstruct;
import com.dalsalin.stat.sdk.executor.TaskPlatform;

public class StatEventAgent {

    /**
     * Stores an event of that category and label, sent from that activity, on the SDK's worker.
     */
    public static void onEvent(final Activity activity, final String category, final String label) {
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstruct.initEvent(activity.getClass().getSimpleName(), category, label);
                StatDataConstruct.storeEvent();
            }
        });
    }
}
