package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Linear counterpart of the list views. It adds content, tab and bottom layouts and uses a
 * LinearLayoutManager.
 */
public interface LinearListFragmentViews {

    Button getActionButton();

    LinearLayout getContentLayout();

    LinearLayout getEmptyLayout();

    LinearLayout getTabLayout();

    TextView getCountText();

    TextView getSortText();

    LinearLayout getFilterLayout();

    RelativeLayout getBottomLayout();

    RelativeLayout getTopLayout();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * An int here, unlike the String view type of the grid and radio variants.
     */
    int getViewType();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

}
