/*
 * Runs the app's index screen under Robolectric against a local HTTP server that `startServer`
 * starts on a fresh copy of the shop data, and checks the today tab end to end: title, pager
 * pages, expand popup, back key, float ad, reload and search. Requests answer asynchronously, so
 * each test polls with `waitFor` before asserting. `editShop` and direct file writes change only
 * the copy, which lets a test change what the server gives and then trigger a reload.
 * `IndexTodayNewsFragment.viewPager` is static and is read by most tests after the activity
 * starts.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import static com.veltaria.shoppingguide.AppTestSupport.fragments;
import static com.veltaria.shoppingguide.AppTestSupport.startServer;
import static com.veltaria.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.dataoke.shoppingguide.app528436.R;
import com.sun.net.httpserver.HttpServer;
import com.veltaria.shoppingguide.ui.activity.DdqActivity;
import com.veltaria.shoppingguide.ui.activity.IndexActivity;
import com.veltaria.shoppingguide.ui.activity.SearchActivity;
import com.veltaria.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.veltaria.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardOpenOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The today tab, from the app's own start, against the server stand-in with a copy of its data.
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {

    /**
     * TemporaryFolder gives every test its own directory and removes it afterwards, so edits to
     * the copied data never touch the files under stubs.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    private HttpServer server;
    private IndexActivity activity;

    @Before
    public void setUp() throws IOException {
        // The files are copied before the server starts, and the server is given the copy, so the
        // tests that edit it afterwards see the edited answers.
        data = folder.getRoot().toPath();
        Files.copy(Paths.get("stubs/server/shop.properties"), data.resolve("shop.properties"));
        Files.copy(Paths.get("stubs/server/goods.tsv"), data.resolve("goods.tsv"));
        server = startServer(data);
    }

    @After
    public void tearDown() {
        // server can be null if startServer threw; the failed-load test assigns a restarted server
        // here, so this stops that one.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Replaces every occurrence of from as plain text; a from that doesn't occur leaves the file
     * as it was, without any error.
     */
    private void editShop(String from, String to) throws IOException {
        Path shop = data.resolve("shop.properties");
        String text = new String(Files.readAllBytes(shop), StandardCharsets.UTF_8);
        Files.write(shop, text.replace(from, to).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Waits for both the pager's adapter and a new-arrivals fragment, since the tabs exist only
     * after the index request has answered.
     */
    private void startWithTabs() {
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null
                && !fragments(activity, TodayNewsArrivalFragment.class).isEmpty());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * String.valueOf turns a null item into the text "null" rather than throwing.
     */
    private static List<String> items(ListAdapter adapter) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(String.valueOf(adapter.getItem(i)));
        }
        return items;
    }

    private void openPopup() {
        activity.findViewById(R.id.linear_today_deploy).performClick();
    }

    /**
     * Moves the main looper's clock on by 500 ms so the popup's closing animation ends before
     * isShown is checked.
     */
    private void runAnimations() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Sends a down and an up like a real key press, and returns only whether the down was handled.
     */
    private boolean back() {
        boolean handled = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return handled;
    }

    @Test
    public void theTitleShowsTheHotWordAndThePagerHoldsTheNewArrivalsAndEachCategory() {
        startWithTabs();
        waitFor(() -> text(R.id.tv_title_today_hot_search_desc).equals("羽绒服"));

        assertEquals(View.VISIBLE, activity.findViewById(R.id.linear_index_title_logo).getVisibility());
        // 5 pages: the new-arrivals page that loadTabs always puts first, plus one page per
        // category tab in the data.
        assertEquals(5, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
        // Index 2 is the second category, because index 0 is the new-arrivals page.
        Fragment third = ((FragmentPagerAdapter) IndexTodayNewsFragment.viewPager.getAdapter()).getItem(2);
        assertTrue(third instanceof TodayCategoryFragment);
        assertEquals("2", String.valueOf(third.getArguments().get("cid")));
        // The tab layout's first child is taken as the strip that holds one TextView per title, in
        // pager order.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            titles.add(((TextView) strip.getChildAt(i)).getText().toString());
        }
        assertEquals(Arrays.asList("今日上新", "女装", "男装", "美食", "数码"), titles);
    }

    @Test
    public void theExpandGridListsTheTabsAndATapOpensThatPageAndClosesThePopup() {
        startWithTabs();
        openPopup();
        View popup = activity.findViewById(R.id.layout_today_pop);
        GridView grid = (GridView) activity.findViewById(R.id.grid_today_deploy_pop);
        assertTrue(popup.isShown());
        assertEquals(Arrays.asList("今日上新", "女装", "男装", "美食", "数码"), items(grid.getAdapter()));

        // Taps grid position 2, which the test expects to become pager item 2 and to close the
        // popup.
        grid.performItemClick(null, 2, 2);
        runAnimations();
        assertEquals(2, IndexTodayNewsFragment.viewPager.getCurrentItem());
        assertFalse(popup.isShown());
    }

    @Test
    public void backClosesAnOpenPopupAndTheAppStaysThenBackLeaves() {
        startWithTabs();
        openPopup();

        // The first back is consumed by closing the popup, so the activity stays; only the second
        // back finishes it.
        assertTrue(back());
        runAnimations();
        assertFalse(activity.findViewById(R.id.layout_today_pop).isShown());
        assertFalse(activity.isFinishing());

        back();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageWhoseViewThePagerDestroyedLoadsAgainWhenShownAgain() {
        startWithTabs();
        TodayNewsArrivalFragment newArrivals = fragments(activity, TodayNewsArrivalFragment.class).get(0);
        ViewGroup pager = IndexTodayNewsFragment.viewPager;
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) IndexTodayNewsFragment.viewPager.getAdapter();
        // The pager moves to page 1 first; destroyItem on page 0 followed by finishUpdate then
        // commits the removal of its view while the fragment object itself stays.
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        adapter.destroyItem(pager, 0, newArrivals);
        adapter.finishUpdate(pager);

        // The visible hint is set before the attach so the fragment counts as shown when its view
        // is made again; the wait then needs a new load to set the list's adapter.
        newArrivals.setUserVisibleHint(true);
        newArrivals.getFragmentManager().beginTransaction().attach(newArrivals).commit();
        newArrivals.getFragmentManager().executePendingTransactions();
        waitFor(() -> newArrivals.getRecyclerView().getAdapter() != null);
    }

    @Test
    public void aDestroyedTodayTabKeepsNoneOfItsViews() {
        ActivityController<IndexActivity> controller = Robolectric.buildActivity(IndexActivity.class).setup();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        // After destroy, the static view and float button must be null, otherwise they would keep
        // the destroyed views of this activity.
        controller.pause().stop().destroy();

        assertNull(IndexTodayNewsFragment.viewPager);
        assertNull(IndexTodayNewsFragment.getFloatBtnLayout());
    }

    @Test
    public void theFloatAdShowsAndItsTapOpensItsLink() {
        startWithTabs();
        View floatAd = activity.findViewById(R.id.drag_float_view_index_ad);
        waitFor(() -> floatAd.getVisibility() == View.VISIBLE);

        floatAd.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        // The expected data string is the link given in the copied shop data.
        assertEquals("http://127.0.0.1:18431/page/ad", started.getDataString());
    }

    @Test
    public void withoutALogoOrFloatAdTheirViewsStayHidden() throws IOException {
        // A leading '#' turns a properties line into a comment, so these keys disappear; the test
        // then expects the logo area and the float ad to stay GONE.
        editShop("logo=", "#logo=");
        editShop("float_ad.image=", "#float_ad.image=");
        startWithTabs();
        waitFor(() -> activity.findViewById(R.id.linear_index_title_logo).getVisibility() == View.GONE);

        assertEquals(View.GONE, activity.findViewById(R.id.drag_float_view_index_ad).getVisibility());
    }

    @Test
    public void aFailedLoadShowsTheReloadAreaWhoseButtonLoadsTheTabs() throws IOException {
        // The server is stopped before the activity starts, so the first index request fails and
        // the reload area shows.
        server.stop(0);
        activity = Robolectric.buildActivity(IndexActivity.class).setup().get();
        // The reload area is found through the root view, wherever it sits in the hierarchy.
        View reload = activity.findViewById(R.id.viewpager).getRootView().findViewById(R.id.linear_error_reload);
        waitFor(() -> reload.getVisibility() == View.VISIBLE);

        // The server restarts on the same folder before the tap; loadTitle and loadTabs then share
        // one index request through loadIndex.
        server = startServer(data);
        reload.findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        assertEquals(View.GONE, reload.getVisibility());
        assertEquals(5, IndexTodayNewsFragment.viewPager.getAdapter().getCount());
    }

    @Test
    public void theNewArrivalsReloadRefreshesTheTitleTabsAndPage() throws IOException {
        startWithTabs();
        waitFor(() -> text(R.id.tv_title_today_hot_search_desc).equals("羽绒服"));
        // Changes the hot word, drops one category from the tab list and appends one goods row, so
        // the test expects 4 pages and a new-arrivals list of exactly 1 item after the reload.
        editShop("hot_word=羽绒服", "hot_word=围巾");
        editShop(",4:数码", "");
        Files.write(data.resolve("goods.tsv"), "21\t围巾\timg/g1.png\t39\t5\t10\t0\t1\t1\t-\t-\t2026-12-31 08:00\n"
                .getBytes(StandardCharsets.UTF_8), StandardOpenOption.APPEND);

        TodayNewsArrivalFragment newArrivals = fragments(activity, TodayNewsArrivalFragment.class).get(0);
        // The test expects this one tap on the new-arrivals reload button to update the title, the
        // tabs and the page together.
        newArrivals.getReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> text(R.id.tv_title_today_hot_search_desc).equals("围巾")
                && IndexTodayNewsFragment.viewPager.getAdapter().getCount() == 4
                && newArrivals.getRecyclerView().getAdapter().getItemCount() == 1);
    }

    @Test
    public void afterTheDdqScreenWasOpenedAndClosedTheReloadLoadsAgain() throws IOException {
        startWithTabs();
        activity.findViewById(R.id.btn_to_ddq).performClick();
        // The ddq screen is built from the started intent and destroyed at once; the test then
        // checks that a later reload still reaches the server and updates the title.
        Robolectric.buildActivity(DdqActivity.class, shadowOf(activity).getNextStartedActivity()).setup().destroy();
        editShop("hot_word=羽绒服", "hot_word=围巾");

        fragments(activity, TodayNewsArrivalFragment.class).get(0).getReloadLayout().findViewById(R.id.btn_error_reload).performClick();
        waitFor(() -> text(R.id.tv_title_today_hot_search_desc).equals("围巾"));
    }

    @Test
    public void theSearchEntryOpensSearchWhereAKeywordListsItsGoodsAndAnEmptyOneSendsNothing() {
        startWithTabs();
        waitFor(() -> text(R.id.tv_title_today_hot_search_desc).equals("羽绒服"));
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), started.getComponent().getClassName());
        // toSearch passes the shown hot word as EXTRA_HINT, which becomes the keyword field's
        // hint.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, started).setup().get();
        TextView keyword = (TextView) search.findViewById(R.id.edit_search_keyword);
        assertEquals("羽绒服", keyword.getHint().toString());
        RecyclerView list = (RecyclerView) search.findViewById(R.id.recycler_search);

        // An empty keyword must only show the toast; after 300 ms of idle time the list must still
        // hold nothing, so no request has filled it.
        search.findViewById(R.id.btn_search).performClick();
        assertEquals(search.getString(R.string.search_keyword_empty), ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(0, list.getAdapter().getItemCount());

        keyword.setText("棉");
        search.findViewById(R.id.btn_search).performClick();
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Exactly two goods in the copied data are expected to match this keyword.
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
