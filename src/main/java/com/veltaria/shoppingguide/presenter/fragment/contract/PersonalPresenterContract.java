/*
 * The actions the personal tab needs from its presenter, from filling its data to opening numbered
 * pages.
 */
package com.veltaria.shoppingguide.presenter.fragment.contract;

/**
 * The personal tab.
 */
public interface PersonalPresenterContract {

    void initPersonalData();

    void clearCache();

    void shareApp();

    void checkUpdate();

    void toPersonalPage(int code);

    void toTradePage(int code);
}
