/*
 * Copies the views of a DdqGoodsListFragment layout into the fragment's fields and clears them
 * again. bind looks up each view in source by resource id through the finder, then casts it to the
 * field's declared type. findRequiredView fails when an id is absent, and the quoted field name
 * goes into that error message. unbind sets the same eight fields back to null. ButterKnife
 * reaches this class from the fragment's ButterKnife.bind and ButterKnife.unbind calls.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;

public class DdqGoodsListFragment$$ViewBinder<T extends DdqGoodsListFragment> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, because each view is needed only until it has been
        // cast and stored.
        View view;
        // The list field comes from id swipe_target rather than an id named after the field, so
        // renaming that id in the layout breaks this lookup.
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
        view = finder.findRequiredView(source, R.id.linear_loading,
                "field 'linearLoading'");
        target.linearLoading = (android.widget.LinearLayout) finder.castView(view,
                R.id.linear_loading, "field 'linearLoading'");
        view = finder.findRequiredView(source, R.id.relative_empty_base,
                "field 'relativeEmptyBase'");
        target.relativeEmptyBase = (android.widget.RelativeLayout) finder.castView(view,
                R.id.relative_empty_base, "field 'relativeEmptyBase'");
    }

    /**
     * Releases the views after the fragment's view is destroyed; afterwards the fields are null
     * until bind runs again.
     */
    @Override
    public void unbind(T target) {
        target.recyclerGoodsList = null;
        target.mSwipeToLoadLayout = null;
        target.imageErrorReminder = null;
        target.tvErrorReminder = null;
        target.btnErrorReload = null;
        target.linearErrorReload = null;
        target.linearLoading = null;
        target.relativeEmptyBase = null;
    }

}
