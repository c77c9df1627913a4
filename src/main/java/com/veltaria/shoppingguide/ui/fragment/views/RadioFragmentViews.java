/*
 * Each method returns one view or value of the implementing screen; the interface declares no
 * setters or callbacks. It only lets code read the loading, reload, sort, float-button and list
 * views and the host activity. Apart from the cut line and sort bar, it matches GridFragmentViews
 * method for method.
 */
package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;

/**
 * Grid variant that also exposes its cut line and sort bar, alongside the radio group and a
 * String view type.
 */
public interface RadioFragmentViews {

    View getCutLine();

    Button getReloadButton();

    LinearLayout getLoadingLayout();

    LinearLayout getReloadLayout();

    LinearLayout getSortLayout();

    RadioGroup getRadioGroup();

    LinearLayout getFloatToTopLayout();

    TextView getTotalNumText();

    TextView getCurrentNumText();

    LinearLayout getFloatNumLayout();

    RelativeLayout getFloatBtnLayout();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    String getViewType();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

}
