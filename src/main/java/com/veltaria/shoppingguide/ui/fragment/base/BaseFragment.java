/*
 * Base for fragments that build their own root view and react to pager visibility hints.
 * onCreateView has the subclass create rootView, stores the host activity in a static field, binds
 * ButterKnife fields against rootView, then runs initData before initViews. setUserVisibleHint
 * turns each hint into onVisible, which by default calls loadData, or into onInvisible.
 */
package com.veltaria.shoppingguide.ui.fragment.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment {

    public final String className = this.getClass().getName();

    protected boolean visible; // 是否可见的, 对用户可见
    protected boolean ready;
    protected View rootView; // 主View
    protected boolean hasBeenVisible = false;
    protected static Activity activity;


    protected void onVisible() {
        loadData();
    }

    protected abstract void loadData(); // 资料加载

    protected void onInvisible() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subclasses must assign rootView here, because binding and the returned view both use it.
        createContentView(inflater, container, savedInstanceState);
        activity = getActivity();
        ButterKnife.bind(this, rootView);
        initData();
        initViews();
        return rootView;
    }

    protected abstract void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected abstract void initViews(); // view

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            visible = true;
            // Once set, hasBeenVisible never goes back to false, so subclasses can tell a hide
            // after a show from an initial hide.
            hasBeenVisible = true;
            onVisible();
        } else {
            visible = false;
            if (hasBeenVisible) {
            }
            onInvisible();
        }
    }

    public abstract void initData();


}
