package com.veltaria.shoppingguide.presenter.fragment.contract;

/**
 * The goods list of one today-tab category.
 */
public interface CategoryPresenter {

    void initView();

    void initListener();

    void requestData(int code);

    void updatePosition(int position);
}
