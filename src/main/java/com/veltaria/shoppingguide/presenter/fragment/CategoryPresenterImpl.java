/*
 * Connects a RadioFragmentViews to GoodsListLoader. The constructor hands the loader every view it
 * needs, along with a "cid" query set to the view type. Each presenter method then forwards to a
 * single loader call. initView and initListener set the scroll, reload and sort listeners, which
 * requestData's loads then use.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import com.veltaria.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.RadioFragmentViews;

/**
 * The list of one today-tab category, the fragment's view type (its cid), with its sort buttons.
 */
public class CategoryPresenterImpl implements CategoryPresenter {

    private final RadioFragmentViews view;
    private final GoodsListLoader loader;

    public CategoryPresenterImpl(RadioFragmentViews view) {
        this.view = view;
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getReloadLayout(), view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatToTopLayout(), "cid", view.getViewType());
    }

    @Override
    public void initView() {
        loader.initViews();
    }

    @Override
    public void initListener() {
        // Passing the radio group means a sort change puts a sort parameter and loads again with
        // the last request code.
        loader.initListeners(view.getReloadButton(), view.getRadioGroup());
    }

    @Override
    public void requestData(int code) {
        loader.request(code);
    }

    @Override
    public void updatePosition(int position) {
        // Shows this position in the float button, and once the list has an adapter it also makes
        // the button this list's.
        loader.showFloatButton(position);
    }
}
