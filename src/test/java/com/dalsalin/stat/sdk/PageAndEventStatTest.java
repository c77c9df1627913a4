/*
 * Drives the real index screen under Robolectric and checks which records the stat SDK stores when
 * the user changes tabs, taps search or pauses the app. setUp selects the outer page that holds
 * the nine-nine pager, lets the worker finish, and then empties the record table, so records from
 * startup don't count. Each test then acts, drains the worker so any store it queued has finished,
 * and reads the table back.
 */
package com.dalsalin.stat.sdk;

import static com.dalsalin.stat.sdk.StatTestSupport.drainWorker;
import static com.dalsalin.stat.sdk.StatTestSupport.logsOf;
import static com.dalsalin.stat.sdk.StatTestSupport.resetStat;
import static com.veltaria.shoppingguide.AppTestSupport.fragments;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dalsalin.stat.sdk.db.helper.StatAgent;
import com.dalsalin.stat.sdk.model.StatLogEvent;
import com.dalsalin.stat.sdk.model.StatLogTime;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.ui.activity.IndexActivity;
import com.veltaria.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.List;

/**
 * Page times and the search event, as the app's own fragments send them.
 */
@RunWith(RobolectricTestRunner.class)
public class PageAndEventStatTest {

    /**
     * Kept so a test can drive the activity's lifecycle, as pausingTheAppStoresItsForegroundTime
     * does.
     */
    private ActivityController<IndexActivity> controller;
    private IndexActivity activity;
    private ViewPager ninePager;

    @Before
    public void setUp() throws Exception {
        controller = Robolectric.buildActivity(IndexActivity.class).setup();
        activity = controller.get();
        // fragments only returns fragments whose views exist, so the nine-nine fragment must
        // already be laid out by setup().
        ninePager = (ViewPager) fragments(activity, IndexNineNineFragment.class).get(0).getView().findViewById(R.id.viewpager);
        ((ViewPager) activity.findViewById(R.id.index_viewpager)).setCurrentItem(1);
        // The drain must come before the reset; otherwise a store queued during startup could land
        // after the table is emptied and be counted by a test.
        drainWorker();
        resetStat();
    }

    /**
     * Idling the main looper for 100 ms lets the page-change callbacks run, and the drain then
     * lets the stores they queue finish before anything is read.
     */
    private void showNineNineTab(int position) throws InterruptedException {
        ninePager.setCurrentItem(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        drainWorker();
    }

    @Test
    public void aListShownForMoreThanFiveSecondsLeavesOneTimingRecord() throws Exception {
        showNineNineTab(1);
        // A real sleep, not looper time, because the stored duration is compared against more than
        // 5000 ms.
        Thread.sleep(5200);
        showNineNineTab(0);

        // Filled after the worker has drained in showNineNineTab, so the record from leaving page
        // 1 is already stored.
        List<StatLogTime> times = logsOf(StatLogTime.class);
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        // The record names the list by its fragment and the categoryTag of page 1.
        assertEquals("NineNineListFragment_categoryTag=19.9特惠", times.get(0).getUtv());
        assertEquals("app_page_action", times.get(0).getUtc());
        assertTrue(times.get(0).getUtt() > 5000);
    }

    @Test
    public void aListShownForLessLeavesNone() throws Exception {
        // Switching back at once keeps page 1 shown for only a moment, and the expected record
        // count is zero.
        showNineNineTab(1);
        showNineNineTab(0);

        assertEquals(0, StatAgent.getStatLogList().getLogList().size());
    }

    @Test
    public void theSearchEntryLeavesOneEventRecord() throws Exception {
        ((ViewPager) activity.findViewById(R.id.index_viewpager)).setCurrentItem(0);
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        drainWorker();

        List<StatLogEvent> events = logsOf(StatLogEvent.class);
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        assertEquals("IndexActivity", events.get(0).getEa());
        assertEquals("linear_click_index_to_search", events.get(0).getEc());
        assertEquals("index_to_search", events.get(0).getEl());
    }

    @Test
    public void pausingTheAppStoresItsForegroundTime() throws Exception {
        // Pausing alone must store the foreground time; nothing else happens in this test after
        // setUp.
        controller.pause();
        drainWorker();

        List<StatLogTime> times = logsOf(StatLogTime.class);
        assertEquals(1, StatAgent.getStatLogList().getLogList().size());
        assertEquals("app_action", times.get(0).getUtc());
    }
}
