package com.veltaria.shoppingguide.presenter.fragment.contract;

/**
 * The ddq goods list of one time slot.
 */
public interface GoodsListPresenter {

    void init();

    void load(int code);

    void setCurrentPosition(int position);
}
