package com.veltaria.shoppingguide.ui.widget.tablayout;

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
}
