/*
 * Lets code read a recycler screen's views and trigger refreshData, the only method here that is
 * not a getter. Unlike the grid interfaces, getRecyclerView returns a plain RecyclerView, and
 * there is no reload button or loading layout.
 */
package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;

public interface RecyclerFragmentViews {

    void refreshData();

    GridLayoutManager getLayoutManager();

    LinearLayout getReloadLayout();

    View getCutLine();

    LinearLayout getFloatToTopLayout();

    TextView getTotalNumText();

    TextView getCurrentNumText();

    LinearLayout getFloatNumLayout();

    RelativeLayout getFloatBtnLayout();

    SwipeToLoadLayout getSwipeLayout();

    RecyclerView getRecyclerView();

    Activity getHostActivity();

}
