/*
 * Runs the index and Ddq screens against ShopServer, which reads the usual shop.properties and
 * this class's own goods table from a temporary folder, then checks what the lists bind. setUp
 * starts a fresh server for each test and tearDown stops it; a test that stops the server itself
 * sets the field to null so tearDown skips it. rows binds every adapter position into a new view
 * holder, so assertions see all items, including ones off screen, and titles builds on it. Goods
 * load asynchronously, so each action is followed by waitFor before the lists are read.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import static com.dalsalin.stat.sdk.StatTestSupport.drainWorker;
import static com.dalsalin.stat.sdk.StatTestSupport.logsOf;
import static com.veltaria.shoppingguide.AppTestSupport.fragments;
import static com.veltaria.shoppingguide.AppTestSupport.startServer;
import static com.veltaria.shoppingguide.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalsalin.stat.sdk.model.StatLogTime;
import com.dataoke.shoppingguide.app528436.R;
import com.sun.net.httpserver.HttpServer;
import com.veltaria.shoppingguide.ui.activity.DdqActivity;
import com.veltaria.shoppingguide.ui.activity.IndexActivity;
import com.veltaria.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.veltaria.shoppingguide.ui.fragment.NineNineListFragment;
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

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The goods lists, from the app's own start, against the server stand-in with this test's goods.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsListsTest {

    /**
     * Tab-separated column names; ShopServer reads each row in this order.
     */
    private static final String HEADER = "id\ttitle\timage\tprice\tcoupon_value\tsell_num\tis_video\tis_new\tcid\tnine\tddq\tadded\n";
    /**
     * Worked data: cid 1 holds Dress, Jeans and Coat, and cid 2 holds Hoodie. Ddq slot 1 holds
     * Dress, Hoodie and Coat, and slot 2 holds only Jeans. Only Jeans and Hoodie carry the first
     * nine-nine tag, and no row carries the second. Jeans and Hoodie share the latest added day,
     * with Jeans added later.
     */
    private static final String GOODS = HEADER
            + "1\tDress\timg/g1.png\t199\t10\t1532\t0\t0\t1\t-\t1\t2026-12-10 09:00\n"
            + "2\tJeans\timg/g2.png\t79.5\t20\t864\t1\t1\t1\t9.9包邮\t2\t2026-12-15 10:30\n"
            + "3\tHoodie\timg/g3.png\t9.9\t2\t2210\t0\t0\t2\t9.9包邮\t1\t2026-12-15 08:00\n"
            + "4\tCoat\timg/g4.png\t59.9\t50\t312\t1\t0\t1\t-\t1\t2026-12-12 11:20\n";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private Path data;
    private HttpServer server;

    @Before
    public void setUp() throws IOException {
        data = folder.getRoot().toPath();
        // Only the goods file differs from the default server data.
        Files.copy(Paths.get("stubs/server/shop.properties"), data.resolve("shop.properties"));
        writeGoods(GOODS);
        // Started after the goods file is written, so the first request sees these rows.
        server = startServer(data);
    }

    @After
    public void tearDown() {
        // The field is null when a test stopped the server without starting it again.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * Can also run while the server is up; the refresh test relies on the new rows showing up in
     * the next answer.
     */
    private void writeGoods(String goods) throws IOException {
        Files.write(data.resolve("goods.tsv"), goods.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Each row of the list as the app's adapter binds it.
     */
    private static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        RecyclerView.Adapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // Each row is created with view type 0 and bound at its own position, whatever the
            // RecyclerView has laid out.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(text(row, R.id.item_recycler_goods_name));
        }
        return titles;
    }

    private static RecyclerView listOf(View fragmentView) {
        return (RecyclerView) fragmentView.findViewById(R.id.swipe_target);
    }

    /**
     * The fragment of that type whose argument under key is value.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type, String key, String value) {
        for (T fragment : fragments(activity, type)) {
            // String.valueOf lets non-string argument values compare as text; an int cid of 1
            // matches "1".
            if (value.equals(String.valueOf(fragment.getArguments().get(key)))) {
                return fragment;
            }
        }
        return null;
    }

    private static IndexActivity startIndex() {
        return Robolectric.buildActivity(IndexActivity.class).setup().get();
    }

    /**
     * Clicks the Ddq button on a fresh index screen and builds DdqActivity from the intent that
     * click started, so it gets the same extras the app would pass.
     */
    private static DdqActivity startDdq() {
        IndexActivity index = startIndex();
        index.findViewById(R.id.btn_to_ddq).performClick();
        // Robolectric records the intent instead of launching it.
        Intent started = shadowOf(index).getNextStartedActivity();
        return Robolectric.buildActivity(DdqActivity.class, started).setup().get();
    }

    /**
     * The tab strip's first child holds one view per title, and index selects among them; the 100
     * ms idle lets the page change run.
     */
    private static void tapTitle(FragmentActivity activity, int index) {
        ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    @Test
    public void pagesShownAgainAfterTheLastTitleShowTheirRowsAndLeaveNoPageRow() throws InterruptedException {
        IndexActivity activity = startIndex();
        // The static pager gets its adapter once the categories have loaded.
        waitFor(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        // Tapping all five titles and then the first again shows the first page a second time; its
        // list must still hold its two goods.
        for (int page = 0; page < 5; page++) {
            tapTitle(activity, page);
        }
        tapTitle(activity, 0);
        // The list is looked up again after the taps, from whichever fragment currently has a
        // view.
        RecyclerView newArrivals = listOf(fragments(activity, TodayNewsArrivalFragment.class).get(0).getView());
        waitFor(() -> newArrivals.getAdapter() != null);
        assertEquals(2, rows(newArrivals).size());
        // Drained so that any time records queued by the page switches are stored before the
        // check.
        drainWorker();
        // None of the quick page switches may have left an app_page_action record.
        for (StatLogTime time : logsOf(StatLogTime.class)) {
            assertFalse(time.getUtc().equals("app_page_action"));
        }

        DdqActivity ddq = startDdq();
        // The same re-show check on the Ddq screen: after title 3 and then title 0, slot 1 must
        // still list its own three goods.
        tapTitle(ddq, 3);
        tapTitle(ddq, 0);
        RecyclerView slot = listOf(fragment(ddq, DdqGoodsListFragment.class, "typeTag", "1").getView());
        waitFor(() -> slot.getAdapter() != null);
        // Rows come in id order: 1, 3 and 4.
        assertEquals(Arrays.asList("Dress", "Hoodie", "Coat"), titles(slot));
    }

    @Test
    public void theFloatButtonOfASlotShownAgainIsThatSlotsOwn() {
        DdqActivity activity = startDdq();
        RecyclerView first = listOf(fragment(activity, DdqGoodsListFragment.class, "typeTag", "1").getView());
        waitFor(() -> first.getAdapter() != null);
        // Slot 2 holds only Jeans, so its total reads "1" once it has loaded.
        tapTitle(activity, 1);
        waitFor(() -> DdqActivity.getTotalNumText().getText().toString().equals("1"));
        tapTitle(activity, 0);
        // Back on slot 1, the button must show slot 1's count of 3, not the 1 from slot 2.
        assertEquals(View.VISIBLE, DdqActivity.getFloatBtnLayout().getVisibility());
        assertEquals("1/3", DdqActivity.getCurrentNumText().getText() + "/" + DdqActivity.getTotalNumText().getText());

        // The to-top click must scroll slot 1's list, the one currently shown.
        first.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        DdqActivity.getFloatToTopLayout().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((LinearLayoutManager) first.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void theNewArrivalsShowTheNewestDaysGoodsAsTheRowsBindThem() {
        IndexActivity activity = startIndex();
        // The fragment may not exist yet on the first rounds, so the emptiness check comes before
        // get(0).
        waitFor(() -> !fragments(activity, TodayNewsArrivalFragment.class).isEmpty()
                && listOf(fragments(activity, TodayNewsArrivalFragment.class).get(0).getView()).getAdapter() != null);
        List<View> rows = rows(listOf(fragments(activity, TodayNewsArrivalFragment.class).get(0).getView()));

        assertEquals(2, rows.size());
        // Jeans comes first because its added time is later than Hoodie's. Its is_new and is_video
        // are 1, so its title carries the prefix and both the new flag and the video tag are
        // shown. The price, coupon and sales fields show 79.5, 20 and 864.
        View jeans = rows.get(0);
        assertEquals("　　\tJeans", text(jeans, R.id.item_recycler_goods_name));
        assertEquals(View.VISIBLE, jeans.findViewById(R.id.item_recycler_linear_new_flag).getVisibility());
        assertEquals("79.5", text(jeans, R.id.item_recycler_goods_price1));
        assertEquals("20", text(jeans, R.id.item_recycler_goods_price_youhui));
        assertEquals("864", text(jeans, R.id.item_recycler_goods_volume));
        assertEquals(View.VISIBLE, jeans.findViewById(R.id.item_normal_recycler_linear_video_tag).getVisibility());
        // Hoodie's flags are 0, so its title has no prefix and both tags are GONE.
        View hoodie = rows.get(1);
        assertEquals("Hoodie", text(hoodie, R.id.item_recycler_goods_name));
        assertEquals(View.GONE, hoodie.findViewById(R.id.item_recycler_linear_new_flag).getVisibility());
        assertEquals(View.GONE, hoodie.findViewById(R.id.item_normal_recycler_linear_video_tag).getVisibility());
    }

    @Test
    public void aCategoryListsItsGoodsAndASortButtonReordersThem() {
        IndexActivity activity = startIndex();
        // Waits until the category fragment for cid 1 exists before switching to its page.
        waitFor(() -> fragment(activity, TodayCategoryFragment.class, "cid", "1") != null);
        // Selecting page 1 makes that category's fragment load its list.
        IndexTodayNewsFragment.viewPager.setCurrentItem(1);
        waitFor(() -> listOf(fragment(activity, TodayCategoryFragment.class, "cid", "1").getView()).getAdapter() != null);
        View category = fragment(activity, TodayCategoryFragment.class, "cid", "1").getView();
        RecyclerView list = listOf(category);
        assertEquals(Arrays.asList("Dress", "　　\tJeans", "Coat"), titles(list));

        // Sorting by price orders the three goods ascending: Coat 59.9, Jeans 79.5, Dress 199. The
        // wait is on the first title because the reorder comes back asynchronously.
        category.findViewById(R.id.rbt_order_by_price).performClick();
        waitFor(() -> titles(list).get(0).equals("Coat"));
        // The whole order is checked once Coat is first.
        assertEquals(Arrays.asList("Coat", "　　\tJeans", "Dress"), titles(list));
    }

    @Test
    public void eachNineNineTabListsItsOwnGoods() {
        IndexActivity activity = startIndex();
        // There is one fragment for each nine-nine tag, and the first tag's list must have loaded.
        waitFor(() -> fragments(activity, NineNineListFragment.class).size() == 2
                && listOf(fragment(activity, NineNineListFragment.class, "categoryTag", "9.9包邮").getView()).getAdapter() != null);

        assertEquals(Arrays.asList("　　\tJeans", "Hoodie"),
                titles(listOf(fragment(activity, NineNineListFragment.class, "categoryTag", "9.9包邮").getView())));
        // Its view's parent is the tab pager, and selecting page 1 makes it load.
        NineNineListFragment second = fragment(activity, NineNineListFragment.class, "categoryTag", "19.9特惠");
        ((ViewPager) second.getView().getParent()).setCurrentItem(1);
        waitFor(() -> listOf(second.getView()).getAdapter() != null);
        assertEquals(0, titles(listOf(second.getView())).size());
    }

    @Test
    public void theDdqScreenListsTheGoodsOfEachTimeSlot() {
        DdqActivity activity = startDdq();
        // Slot typeTag 1 matches the ddq value 1 on Dress, Hoodie and Coat.
        waitFor(() -> listOf(fragment(activity, DdqGoodsListFragment.class, "typeTag", "1").getView()).getAdapter() != null);

        assertEquals(Arrays.asList("Dress", "Hoodie", "Coat"),
                titles(listOf(fragment(activity, DdqGoodsListFragment.class, "typeTag", "1").getView())));
    }

    @Test
    public void pullToRefreshReloadsAndEndsRefreshing() throws IOException {
        DdqActivity activity = startDdq();
        DdqGoodsListFragment slot = fragment(activity, DdqGoodsListFragment.class, "typeTag", "1");
        RecyclerView list = listOf(slot.getView());
        waitFor(() -> list.getAdapter() != null);
        // Adds Scarf with ddq 1, so the next load of slot 1 lists four goods.
        writeGoods(GOODS + "5\tScarf\timg/g1.png\t29\t5\t100\t0\t0\t1\t-\t1\t2026-12-15 12:00\n");

        // Sets the refreshing state as a pull would, then calls the listener directly.
        slot.getSwipeLayout().setRefreshing(true);
        slot.onRefresh();
        // Refreshing turns off when the reload ends; the list is read after that.
        waitFor(() -> !slot.getSwipeLayout().isRefreshing());

        assertEquals(Arrays.asList("Dress", "Hoodie", "Coat", "Scarf"), titles(list));
    }

    @Test
    public void theFloatButtonShowsCurrentOfTotalAndToTopScrollsUp() {
        DdqActivity activity = startDdq();
        RecyclerView list = listOf(fragment(activity, DdqGoodsListFragment.class, "typeTag", "1").getView());
        waitFor(() -> list.getAdapter() != null);
        assertEquals(View.VISIBLE, DdqActivity.getFloatBtnLayout().getVisibility());
        // The count starts at "1" of the three goods in slot 1.
        assertEquals("1", DdqActivity.getCurrentNumText().getText().toString());
        assertEquals("3", DdqActivity.getTotalNumText().getText().toString());

        // Scrolling is laid out during the 100 ms idle, and the current number follows it.
        list.scrollToPosition(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        int firstVisible = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        assertTrue(firstVisible > 0);
        // The current number is the first visible position plus one; position 1, for example,
        // shows "2".
        assertEquals(String.valueOf(firstVisible + 1), DdqActivity.getCurrentNumText().getText().toString());

        DdqActivity.getFloatToTopLayout().performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(0, ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void withTheServerStoppedTheReloadAreaShowsAndReloadFillsTheListOnceItRuns() throws IOException {
        // Stopped before the screen opens, so the first load fails; the field is set to null so
        // tearDown doesn't stop it again.
        server.stop(0);
        server = null;
        DdqActivity activity = startDdq();
        DdqGoodsListFragment slot = fragment(activity, DdqGoodsListFragment.class, "typeTag", "1");
        // On failure the reload area shows, the loading area is hidden, and no adapter is set.
        waitFor(() -> slot.getReloadLayout().getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, slot.getLoadingLayout().getVisibility());
        assertTrue(listOf(slot.getView()).getAdapter() == null);

        // Restarted on the same port from the same data, so the reload can succeed.
        server = startServer(data);
        slot.getReloadButton().performClick();
        waitFor(() -> listOf(slot.getView()).getAdapter() != null);
        // After a successful reload, the reload area is not shown and slot 1's three goods are
        // listed.
        assertFalse(slot.getReloadLayout().isShown());
        assertEquals(3, titles(listOf(slot.getView())).size());
    }
}
