/*
 * Connects the category-tab layout's views to TodayCategoryFragment's fields and later disconnects
 * them. bind finds each view by id in source through finder, casts it to the field's type and
 * assigns it. The quoted string on each call names the field, so a failed lookup or cast can say
 * which field it was. unbind sets the same thirteen fields back to null, so after it runs none of
 * them refers to the old layout.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.view.View;

import com.dataoke.shoppingguide.app528436.R;

public class TodayCategoryFragment$$ViewBinder<T extends TodayCategoryFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // One local holds each found view only until the cast on the next line, so the steps stay
    // independent and their order does not matter.
    View view;
    // The grid list is found under swipe_target rather than an id of its own name, so the view
    // that SwipeToLoadLayout wraps is the same one the fragment uses as its goods list.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'recyclerGoodsList'");
    target.recyclerGoodsList = finder.castView(view, R.id.swipe_target, "field 'recyclerGoodsList'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    target.mSwipeToLoadLayout = finder.castView(view, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'");
    view = finder.findRequiredView(source, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    target.rgpGoodsListOrderBy = finder.castView(view, R.id.rgp_goods_list_order_by, "field 'rgpGoodsListOrderBy'");
    // The four sort buttons are bound one by one, in addition to their RadioGroup above, so the
    // fragment can reach each button directly.
    view = finder.findRequiredView(source, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
    target.rbt_order_by_average = finder.castView(view, R.id.rbt_order_by_average, "field 'rbt_order_by_average'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
    target.rbt_order_by_latest = finder.castView(view, R.id.rbt_order_by_latest, "field 'rbt_order_by_latest'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
    target.rbt_order_by_sell = finder.castView(view, R.id.rbt_order_by_sell, "field 'rbt_order_by_sell'");
    view = finder.findRequiredView(source, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
    target.rbt_order_by_price = finder.castView(view, R.id.rbt_order_by_price, "field 'rbt_order_by_price'");
    view = finder.findRequiredView(source, R.id.linear_order, "field 'linearOrder'");
    target.linearOrder = finder.castView(view, R.id.linear_order, "field 'linearOrder'");
    view = finder.findRequiredView(source, R.id.image_error_reminder, "field 'imageErrorReminder'");
    target.imageErrorReminder = finder.castView(view, R.id.image_error_reminder, "field 'imageErrorReminder'");
    view = finder.findRequiredView(source, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    target.tvErrorReminder = finder.castView(view, R.id.tv_error_reminder, "field 'tvErrorReminder'");
    view = finder.findRequiredView(source, R.id.btn_error_reload, "field 'btnErrorReload'");
    target.btnErrorReload = finder.castView(view, R.id.btn_error_reload, "field 'btnErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_error_reload, "field 'linearErrorReload'");
    target.linearErrorReload = finder.castView(view, R.id.linear_error_reload, "field 'linearErrorReload'");
    view = finder.findRequiredView(source, R.id.linear_loading, "field 'linearLoading'");
    target.linearLoading = finder.castView(view, R.id.linear_loading, "field 'linearLoading'");
  }

  /**
   * Runs when the fragment unbinds in onDestroyView; after it, reading any of these fields gives
   * null until bind runs again on a new layout.
   */
  @Override public void unbind(T target) {
    target.recyclerGoodsList = null;
    target.mSwipeToLoadLayout = null;
    target.rgpGoodsListOrderBy = null;
    target.rbt_order_by_average = null;
    target.rbt_order_by_latest = null;
    target.rbt_order_by_sell = null;
    target.rbt_order_by_price = null;
    target.linearOrder = null;
    target.imageErrorReminder = null;
    target.tvErrorReminder = null;
    target.btnErrorReload = null;
    target.linearErrorReload = null;
    target.linearLoading = null;
  }
}
