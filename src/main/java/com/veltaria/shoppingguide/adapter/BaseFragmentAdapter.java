/*
 * Feeds a view pager from two parallel lists, titles and fragments. setData replaces both lists
 * and tells the pager to update.
 */
package com.veltaria.shoppingguide.adapter;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter of titled fragments; the pager's page changes set each fragment's visible hint.
 */
public class BaseFragmentAdapter extends FragmentPagerAdapter {

    private List<String> titles = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();

    public BaseFragmentAdapter(FragmentManager fragmentManager, Activity activity) {
        super(fragmentManager);
    }

    public void setData(List<String> titles, List<BaseFragment> fragments) {
        // The caller's lists are kept as given, not copied, so later changes the caller makes to
        // them show in the pager.
        this.titles = titles;
        this.fragments = fragments;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only for a position whose fragment it has not attached
        // yet.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The count comes from the fragment list, so titles needs at least as many entries, or
        // getPageTitle throws for the extra positions.
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
