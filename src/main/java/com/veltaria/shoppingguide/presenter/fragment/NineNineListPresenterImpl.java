/*
 * Drives one nine-nine grid through a GoodsListLoader built from the GridFragmentViews' widgets,
 * with the "nine" kind and the view's own type, so each tab instance lists its own type. init
 * readies the loader's views and then hooks the reload button and the sort RadioGroup to it. load
 * and setCurrentPosition pass a code or a scroll position straight through.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import com.veltaria.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.GridFragmentViews;

/**
 * The list of one nine-nine tab, the fragment's view type, with its sort buttons.
 */
public class NineNineListPresenterImpl implements NineNineListPresenter {

    private final GridFragmentViews view;
    private final GoodsListLoader loader;

    public NineNineListPresenterImpl(GridFragmentViews view) {
        this.view = view;
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(),
                view.getLoadingLayout(), view.getReloadLayout(), view.getFloatBtnLayout(), view.getCurrentNumText(),
                view.getTotalNumText(), view.getFloatToTopLayout(), "nine", view.getViewType());
    }

    @Override
    public void init() {
        loader.initViews();
        loader.initListeners(view.getReloadButton(), view.getRadioGroup());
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
