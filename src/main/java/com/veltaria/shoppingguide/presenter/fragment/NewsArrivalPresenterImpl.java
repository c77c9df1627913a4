/*
 * Binds one GoodsListLoader to the widgets of a RecyclerFragmentViews and hands the fragment's
 * calls on to it. initView readies the loader's views and wires the reload area, requestData
 * passes a request code, and updatePosition passes a scroll position to the float button. The
 * loader is built once in the constructor, so the view's getters must already return their widgets
 * when the presenter is created.
 */
package com.veltaria.shoppingguide.presenter.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.RecyclerFragmentViews;

/**
 * The today tab's new arrivals; its reload area refreshes the whole today tab.
 */
public class NewsArrivalPresenterImpl implements NewsArrivalPresenter {

    private final RecyclerFragmentViews view;
    private final GoodsListLoader loader;

    public NewsArrivalPresenterImpl(RecyclerFragmentViews view) {
        this.view = view;
        // No loading layout is passed here (null), and the kind and type are fixed to "new" and
        // "1", unlike the nine-nine list, which takes its type from its view.
        loader = new GoodsListLoader(view.getHostActivity(), view.getRecyclerView(), view.getSwipeLayout(), null,
                view.getReloadLayout(), view.getFloatBtnLayout(), view.getCurrentNumText(), view.getTotalNumText(),
                view.getFloatToTopLayout(), "new", "1");
    }

    @Override
    public void initView() {
        loader.initViews();
        View.OnClickListener refresh = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                view.refreshData();
            }
        };
        // The area and the reload button inside it share one listener, so a tap on either goes to
        // view.refreshData instead of loader.request.
        view.getReloadLayout().setOnClickListener(refresh);
        view.getReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(refresh);
    }

    @Override
    public void requestData(int code) {
        loader.request(code);
    }

    @Override
    public void updatePosition(int position) {
        loader.showFloatButton(position);
    }
}
