package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The personal tab's cache size, version name and logo views, plus its activity.
 */
public interface HeaderFragmentViews {

    TextView getVersionNameText();

    TextView getCacheSizeText();

    ImageView getLogoView();

    LinearLayout getVersionNameLayout();

    Activity getHostActivity();

}
