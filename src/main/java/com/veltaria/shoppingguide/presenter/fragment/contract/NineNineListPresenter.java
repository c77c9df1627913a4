package com.veltaria.shoppingguide.presenter.fragment.contract;

/**
 * The goods list of one nine-nine tab.
 */
public interface NineNineListPresenter {

    void init();

    void load(int code);

    void setCurrentPosition(int position);
}
