package com.veltaria.shoppingguide.presenter.fragment.contract;

/**
 * The today tab's list of new arrivals.
 */
public interface NewsArrivalPresenter {

    void initView();

    void requestData(int code);

    void updatePosition(int position);
}
