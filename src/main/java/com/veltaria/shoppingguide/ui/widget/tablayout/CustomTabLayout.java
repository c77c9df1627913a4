/*
 * Builds a horizontal strip of title views for a ViewPager and keeps the selection in step with
 * the pager. setupWithViewPager can be called again, because it clears the old titles and removes
 * its old page listener before adding a new one. select marks one title and scrolls the strip to
 * that title's left edge.
 */
package com.veltaria.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app528436.R;

import java.util.List;

/**
 * A scrollable strip of tab titles for a ViewPager: one title per item, a tap selects its page and
 * the selected page's title is marked.
 */
public class CustomTabLayout extends HorizontalScrollView {

    private final LinearLayout strip;
    /**
     * The one listener this layout registered on a pager, kept so that a later setup can remove
     * it.
     */
    private ViewPager.OnPageChangeListener pageListener;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip);
    }

    public void setupWithViewPager(final ViewPager viewPager, List<TabTitleItem> items) {
        strip.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            // Inflating with the strip as parent but not attaching it applies the strip's layout
            // params, and addView below attaches it.
            TextView title = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_title, strip, false);
            title.setText(items.get(i).getTitle());
            // A final copy of i so the anonymous listener captures this title's index.
            final int position = i;
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            strip.addView(title);
        }
        if (pageListener != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        pageListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        };
        viewPager.addOnPageChangeListener(pageListener);
        // Marks the current page right away, since onPageSelected fires only on later changes.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        for (int i = 0; i < strip.getChildCount(); i++) {
            strip.getChildAt(i).setSelected(i == position);
        }
        // getChildAt returns null for a position past the last title, for example when the pager
        // has more pages than titles, and then no scroll happens.
        View selected = strip.getChildAt(position);
        if (selected != null) {
            smoothScrollTo(selected.getLeft(), 0);
        }
    }
}
