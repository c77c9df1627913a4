package com.veltaria.shoppingguide.ui.fragment.views;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Title, subtitle and image views of a header section, plus its activity.
 */
public interface HeaderFragmentViews {

    TextView getSubtitleText();

    TextView getTitleText();

    ImageView getImageView();

    LinearLayout getTitleLayout();

    Activity getHostActivity();

}
