package com.aspsine.swipetoloadlayout;

/**
 * Stand-in for the SwipeToLoadLayout library's refresh callback (no registry serves it).
 */
public interface OnRefreshListener {

    void onRefresh();
}
