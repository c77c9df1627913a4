/*
 * Lets code read a grid list screen's views. These are the reload and loading areas, the float
 * button with its page counters and back-to-top control, the swipe container, and a recycler with
 * a GridLayoutManager. It also exposes a radio group, a String view type and the host activity.
 */
package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;

public interface GridFragmentViews {

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getReloadLayout();

    LinearLayout getFloatToTopLayout();

    TextView getTotalNumText();

    TextView getCurrentNumText();

    LinearLayout getFloatNumLayout();

    RelativeLayout getFloatBtnLayout();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    RadioGroup getRadioGroup();

    String getViewType();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

}
