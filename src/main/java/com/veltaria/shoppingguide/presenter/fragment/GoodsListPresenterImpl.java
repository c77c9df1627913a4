/*
 * Connects a LinearListFragmentViews to GoodsListLoader, with a "ddq" query whose value is the
 * view type as text. init sets the scroll and reload listeners, load requests the goods, and
 * setCurrentPosition updates the float button.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import com.veltaria.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.LinearListFragmentViews;

/**
 * The ddq list of one time slot, the fragment's view type.
 */
public class GoodsListPresenterImpl implements GoodsListPresenter {

    private final LinearListFragmentViews view;
    private final GoodsListLoader loader;

    public GoodsListPresenterImpl(LinearListFragmentViews view) {
        this.view = view;
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getReloadLayout(), view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatToTopLayout(), "ddq", String.valueOf(view.getViewType()));
    }

    @Override
    public void init() {
        loader.initViews();
        // No sort group is passed, so this list gets only the reload listener, and its requests
        // never carry a sort parameter.
        loader.initListeners(view.getReloadButton(), null);
    }

    @Override
    public void load(int code) {
        loader.request(code);
    }

    @Override
    public void setCurrentPosition(int position) {
        loader.showFloatButton(position);
    }
}
