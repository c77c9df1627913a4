/*
 * Exposes a grid list screen's views for reading. These are the action button, empty and filter
 * areas, count and sort labels, and header and top layouts. It also gives the swipe container, the
 * recycler with its GridLayoutManager, the current keyword and the host activity.
 */
package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;

public interface ListFragmentViews {

    Button getActionButton();

    LinearLayout getEmptyLayout();

    LinearLayout getFilterLayout();

    TextView getCountText();

    TextView getSortText();

    LinearLayout getHeaderLayout();

    RelativeLayout getTopLayout();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    BetterRecyclerView getRecyclerView();

    String getKeyword();

    Activity getHostActivity();

}
