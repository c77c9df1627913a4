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
 * Linear counterpart of the list views. It adds the base layout around the loading and reload
 * areas and uses a LinearLayoutManager.
 */
public interface LinearListFragmentViews {

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getReloadLayout();

    LinearLayout getFloatToTopLayout();

    TextView getTotalNumText();

    TextView getCurrentNumText();

    LinearLayout getFloatNumLayout();

    RelativeLayout getFloatBtnLayout();

    RelativeLayout getEmptyBaseLayout();

    LinearLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    /**
     * An int here, unlike the String view type of the grid and radio variants.
     */
    int getViewType();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

}
