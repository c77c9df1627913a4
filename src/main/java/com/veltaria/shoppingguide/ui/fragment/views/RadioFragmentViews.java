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
 * Grid variant that also exposes its root view and a footer layout, alongside the radio group and
 * a String view type.
 */
public interface RadioFragmentViews {

    View getRootView();

    Button getActionButton();

    LinearLayout getFooterLayout();

    LinearLayout getContentLayout();

    LinearLayout getEmptyLayout();

    RadioGroup getRadioGroup();

    LinearLayout getTabLayout();

    TextView getCountText();

    TextView getSortText();

    LinearLayout getFilterLayout();

    RelativeLayout getTopLayout();

    GridLayoutManager getLayoutManager();

    SwipeToLoadLayout getSwipeLayout();

    String getViewType();

    BetterRecyclerView getRecyclerView();

    Activity getHostActivity();

}
