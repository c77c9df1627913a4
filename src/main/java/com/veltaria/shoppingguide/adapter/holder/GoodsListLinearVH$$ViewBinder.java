/*
 * Fills a GoodsListLinearVH by looking up seven views by resource id in the given source and
 * assigning each, cast to its field's type, to the matching field. unbind clears the same seven
 * fields to null. ButterKnife.bind in the holder's constructor reaches bind, so the fields are set
 * before the holder's bindGoods reads them.
 */
package com.veltaria.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;

public class GoodsListLinearVH$$ViewBinder<T extends GoodsListLinearVH> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup. Each pair first requires the view, failing with
        // the quoted field description if the id is missing, then casts it to the field's declared
        // type.
        View view;
        view = finder.findRequiredView(source, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        target.item_recycler_goods_pic = finder.castView(view, R.id.item_recycler_goods_pic, "field 'item_recycler_goods_pic'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
        target.item_recycler_goods_price_youhui = finder.castView(view, R.id.item_recycler_goods_price_youhui, "field 'item_recycler_goods_price_youhui'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        target.item_recycler_goods_name = finder.castView(view, R.id.item_recycler_goods_name, "field 'item_recycler_goods_name'");
        // The video tag and new flag resolve to LinearLayout fields rather than TextView, since
        // castView's result type follows the field it is assigned to.
        view = finder.findRequiredView(source, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        target.item_normal_recycler_linear_video_tag = finder.castView(view, R.id.item_normal_recycler_linear_video_tag, "field 'item_normal_recycler_linear_video_tag'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        target.item_recycler_goods_price1 = finder.castView(view, R.id.item_recycler_goods_price1, "field 'item_recycler_goods_price1'");
        view = finder.findRequiredView(source, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        target.item_recycler_goods_volume = finder.castView(view, R.id.item_recycler_goods_volume, "field 'item_recycler_goods_volume'");
        view = finder.findRequiredView(source, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
        target.item_recycler_linear_new_flag = finder.castView(view, R.id.item_recycler_linear_new_flag, "field 'item_recycler_linear_new_flag'");
    }

    @Override
    public void unbind(T target) {
        // Nulling every field assigned in bind drops the holder's references to the item's views.
        // After this, a call to bindGoods would dereference null fields.
        target.item_recycler_goods_pic = null;
        target.item_recycler_goods_price_youhui = null;
        target.item_recycler_goods_name = null;
        target.item_normal_recycler_linear_video_tag = null;
        target.item_recycler_goods_price1 = null;
        target.item_recycler_goods_volume = null;
        target.item_recycler_linear_new_flag = null;
    }
}
