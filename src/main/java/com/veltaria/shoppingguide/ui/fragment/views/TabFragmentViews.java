package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.widget.DragFloatView;
import com.veltaria.shoppingguide.ui.widget.HackyViewPager;
import com.veltaria.shoppingguide.ui.widget.tablayout.CustomTabLayout;

/**
 * Views of a tabbed screen: tab strip, pager, floating and back-to-top views, footer grid, header,
 * logo, title, and the parent fragment.
 */
public interface TabFragmentViews {

    DragFloatView getFloatView();

    ImageView getBackToTopView();

    LinearLayout getFooterLayout();

    GridView getGridView();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    BaseFragment getFragment();

    Activity getHostActivity();

    ImageView getLogoView();

    TextView getTitleView();

    LinearLayout getHeaderLayout();

    View getRootView();

}
