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
 * Views of a tabbed screen: tab strip, pager, float ad and its image, reload area, grid, header,
 * logo, title, cut line, and the parent fragment.
 */
public interface TabFragmentViews {

    DragFloatView getFloatAdView();

    ImageView getFloatAdImage();

    LinearLayout getReloadLayout();

    GridView getGridView();

    CustomTabLayout getTabLayout();

    HackyViewPager getViewPager();

    BaseFragment getFragment();

    Activity getHostActivity();

    ImageView getLogoView();

    TextView getTitleView();

    LinearLayout getHeaderLayout();

    View getCutLineIndicator();

}
