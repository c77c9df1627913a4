package com.veltaria.shoppingguide.ui.activity;

import static com.veltaria.shoppingguide.AppTestSupport.fragments;
import static com.veltaria.shoppingguide.AppTestSupport.startServer;
import static com.veltaria.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app528436.R;
import com.sun.net.httpserver.HttpServer;
import com.veltaria.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.veltaria.shoppingguide.ui.fragment.NineNineListFragment;
import com.veltaria.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.veltaria.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class IndexActivityTest {

    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        server = startServer();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    @Test
    public void startsOnTheTodayTabWithItsTitleBarAndSwitchesTabs() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.index_viewpager);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.index_tab)).getChildAt(0);

        assertEquals(0, pager.getCurrentItem());
        assertEquals(3, tabs.getChildCount());
        assertTrue(tabs.getChildAt(0).isSelected());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_title_today_new).getVisibility());
        assertEquals(1, fragments(activity, IndexTodayNewsFragment.class).size());
        assertEquals(1, fragments(activity, IndexNineNineFragment.class).size());
        assertEquals(1, fragments(activity, IndexPersonalFragment.class).size());

        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tabs.getChildAt(2).isSelected());
    }

    @Test
    public void everyListFragmentOpensFromTheApp() {
        final IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> !fragments(activity, TodayCategoryFragment.class).isEmpty());
        assertEquals(1, fragments(activity, TodayNewsArrivalFragment.class).size());
        assertEquals(2, fragments(activity, NineNineListFragment.class).size());

        activity.findViewById(R.id.btn_to_ddq).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DdqActivity.class.getName(), started.getComponent().getClassName());
        DdqActivity ddq = Robolectric.buildActivity(DdqActivity.class, started).setup().get();
        assertNotNull(DdqActivity.getFloatBtnLayout());
        assertEquals(4, fragments(ddq, DdqGoodsListFragment.class).size());
    }

    @Test
    public void aVolumeKeyOnTheTodayTabIsNotConsumed() {
        IndexActivity activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
    }
}
