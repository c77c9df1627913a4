/*
 * Binds a list of GoodsNormalBean to a RecyclerView. Each bean gets one inflated
 * item_goods_list_linear row, and GoodsListLinearVH.bindGoods fills that row.
 */
package com.veltaria.shoppingguide.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.adapter.holder.GoodsListLinearVH;
import com.veltaria.shoppingguide.model.GoodsNormalBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods of a list, one GoodsListLinearVH row each.
 */
public class GoodsListAdapter extends RecyclerView.Adapter<GoodsListLinearVH> {

    private final Context context;
    /**
     * Starts empty, so the list shows no rows until setData runs.
     */
    private List<GoodsNormalBean> goods = new ArrayList<>();

    public GoodsListAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<GoodsNormalBean> goods) {
        this.goods = goods;
        // notifyDataSetChanged redraws every row, because the new list may differ in both length
        // and content.
        notifyDataSetChanged();
    }

    @Override
    public GoodsListLinearVH onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed for layout params with attachToRoot false, because the RecyclerView
        // attaches the row itself.
        return new GoodsListLinearVH(LayoutInflater.from(context).inflate(R.layout.item_goods_list_linear, parent, false), context);
    }

    @Override
    public void onBindViewHolder(GoodsListLinearVH holder, int position) {
        holder.bindGoods(goods.get(position));
    }

    @Override
    public int getItemCount() {
        return goods.size();
    }
}
