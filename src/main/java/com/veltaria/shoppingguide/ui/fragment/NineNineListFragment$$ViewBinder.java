/*
 * Copies the views of a NineNineListFragment layout into the fragment's fields and clears them
 * again. Besides the list, refresh container, error, reload and loading views, it binds four sort
 * RadioButtons, their RadioGroup and the LinearLayout that holds them. Each view is found by
 * resource id in source through the finder, then cast to the field's declared type, and
 * findRequiredView fails when an id is absent. unbind nulls all thirteen fields. ButterKnife
 * reaches this class from the fragment's ButterKnife.bind and ButterKnife.unbind calls.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;

public class NineNineListFragment$$ViewBinder<T extends NineNineListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is only needed until it has been
        // cast and stored.
        View view;
        // As in the Ddq binder, the list comes from id swipe_target, so both layouts have to keep
        // that id.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
        target.recyclerGoodsList = (com.veltaria.shoppingguide.ui.widget.BetterRecyclerView) finder
                .castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout,
                "field 'mSwipeToLoadLayout'");
        target.mSwipeToLoadLayout = (com.aspsine.swipetoloadlayout.SwipeToLoadLayout) finder
                .castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
        view = finder.findRequiredView(source, R.id.image_error_reminder,
                "field 'imageErrorReminder'");
        target.imageErrorReminder = (android.widget.ImageView) finder.castView(view,
                R.id.image_error_reminder, "field 'imageErrorReminder'");
        view = finder.findRequiredView(source, R.id.tv_error_reminder,
                "field 'tvErrorReminder'");
        target.tvErrorReminder = (android.widget.TextView) finder.castView(view,
                R.id.tv_error_reminder, "field 'tvErrorReminder'");
        view = finder.findRequiredView(source, R.id.btn_error_reload,
                "field 'btnErrorReload'");
        target.btnErrorReload = (android.widget.Button) finder.castView(view,
                R.id.btn_error_reload, "field 'btnErrorReload'");
        view = finder.findRequiredView(source, R.id.linear_error_reload,
                "field 'linearErrorReload'");
        target.linearErrorReload = (android.widget.LinearLayout) finder.castView(view,
                R.id.linear_error_reload, "field 'linearErrorReload'");
        // The four sort buttons are bound one by one, so a layout must contain all four ids or
        // binding fails at the first one missing.
        view = finder.findRequiredView(source, R.id.rbt_order_by_average,
                "field 'rbtOrderByAverage'");
        target.rbtOrderByAverage = (android.widget.RadioButton) finder.castView(view,
                R.id.rbt_order_by_average, "field 'rbtOrderByAverage'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_latest,
                "field 'rbtOrderByLatest'");
        target.rbtOrderByLatest = (android.widget.RadioButton) finder.castView(view,
                R.id.rbt_order_by_latest, "field 'rbtOrderByLatest'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_sell,
                "field 'rbtOrderBySell'");
        target.rbtOrderBySell = (android.widget.RadioButton) finder.castView(view,
                R.id.rbt_order_by_sell, "field 'rbtOrderBySell'");
        view = finder.findRequiredView(source, R.id.rbt_order_by_price,
                "field 'rbtOrderByPrice'");
        target.rbtOrderByPrice = (android.widget.RadioButton) finder.castView(view,
                R.id.rbt_order_by_price, "field 'rbtOrderByPrice'");
        // The group that holds the sort buttons is bound separately, and the fragment hands it out
        // through getRadioGroup.
        view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by,
                "field 'rgpGoodsListOrderBy'");
        target.rgpGoodsListOrderBy = (android.widget.RadioGroup) finder.castView(view,
                R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
        // The container of the sort row is bound as a plain LinearLayout.
        view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
        target.linearOrder = (android.widget.LinearLayout) finder.castView(view,
                R.id.linear_order, "field 'linearOrder'");
        view = finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'");
        target.linearLoading = (android.widget.LinearLayout) finder.castView(view,
                R.id.linear_loading, "field 'linearLoading'");
    }

    /**
     * After this runs, every field the binder filled is null, including the sort controls, until
     * bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.rbtOrderByAverage = null;
        target.rbtOrderByLatest = null;
        target.rbtOrderBySell = null;
        target.rbtOrderByPrice = null;
        target.rgpGoodsListOrderBy = null;
        target.linearOrder = null;
        target.linearLoading = null;
    }

}
