package com.veltaria.shoppingguide.util;

import android.content.res.Resources;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space between the rows of a linear list (type 10010), or around the cells of a grid (the other
 * types), in dp.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private static final int TYPE_LINEAR = 10010;

    private final int type;
    private final int space;

    public SpaceItemDecoration(int type, int dp) {
        this.type = type;
        this.space = Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = space;
        if (type != TYPE_LINEAR) {
            outRect.left = space / 2;
            outRect.right = space / 2;
        }
    }
}
