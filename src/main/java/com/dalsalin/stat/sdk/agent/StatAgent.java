package com.dalsalin.stat.sdk.agent;

import com.dalsalin.stat.sdk.db.helper.StatDataConstruct;
import com.dalsalin.stat.sdk.executor.TaskPlatform;

/**
 * Page timing: a page's visible time, from onPageStart to onPageEnd, is stored as a page action
 * when it is longer than 5 s. Both run on the SDK's worker, so they keep their order.
 */
public class StatAgent {

    public static void onPageStart(final String page) {
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstruct.initPageAc(page);
            }
        });
    }

    public static void onPageEnd() {
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstruct.storePageAc();
            }
        });
    }
}
