/*
 * Subclasses RecyclerView with only the two-argument constructor and no change in behavior, so it
 * can be created from layout XML.
 */
package com.veltaria.shoppingguide.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The goods lists' RecyclerView.
 */
public class BetterRecyclerView extends RecyclerView {

    public BetterRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
