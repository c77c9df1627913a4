/*
 * Holds one tab title and turns a list of plain titles into items for CustomTabLayout.
 */
package com.veltaria.shoppingguide.ui.widget.tablayout;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab's title.
 */
public class TabTitleItem {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * One item per title, in order.
     */
    public static List<TabTitleItem> listOf(List<String> titles) {
        // Builds a new list on each call, and null titles are kept as they are.
        List<TabTitleItem> items = new ArrayList<>();
        for (String title : titles) {
            TabTitleItem item = new TabTitleItem();
            item.setTitle(title);
            items.add(item);
        }
        return items;
    }
}
