/*
 * Shows one goods item as a row in a linear RecyclerView list. The constructor binds the seven
 * annotated view fields from the item view and keeps the context. bindGoods then fills those views
 * from a GoodsNormalBean: an image loaded through Glide, coupon and price text from
 * PriceFormatter, the sales text, and two flags that toggle the video and new badges.
 */
package com.veltaria.shoppingguide.adapter.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.model.GoodsNormalBean;
import com.veltaria.shoppingguide.util.format.PriceFormatter;
import com.veltaria.shoppingguide.util.picload.PicUrlBuilder;

public class GoodsListLinearVH extends RecyclerView.ViewHolder {

    /*商品图片*/
    @Bind(R.id.item_recycler_goods_pic)
    ImageView item_recycler_goods_pic;
    /*优惠券*/
    @Bind(R.id.item_recycler_goods_price_youhui)
    TextView item_recycler_goods_price_youhui;
    /*商品标题*/
    @Bind(R.id.item_recycler_goods_name)
    TextView item_recycler_goods_name;
    /*视频*/
    @Bind(R.id.item_normal_recycler_linear_video_tag)
    LinearLayout item_normal_recycler_linear_video_tag;
    /*价格*/
    @Bind(R.id.item_recycler_goods_price1)
    TextView item_recycler_goods_price1;
    /*已售*/
    @Bind(R.id.item_recycler_goods_volume)
    TextView item_recycler_goods_volume;
    /*新品*/
    @Bind(R.id.item_recycler_linear_new_flag)
    LinearLayout item_recycler_linear_new_flag;

    private Context context;

    public GoodsListLinearVH(View itemView, Context context) {
        super(itemView);
        // Binding must run before bindGoods, which assumes every annotated field is already set.
        ButterKnife.bind(this, itemView);
        this.context = context;
    }

    public void bindGoods(GoodsNormalBean element) {
        // Glide loads asynchronously into the view; centerCrop fills the image bounds, and
        // crossFade fades the picture in once it arrives.
        Glide.with(context).load(PicUrlBuilder.buildUrl(element.getImage(), 40001)).centerCrop().crossFade()
                .into(item_recycler_goods_pic);//图片
        item_recycler_goods_price_youhui.setText(PriceFormatter.formatPrice(element.getCoupon_value()));//优惠券
        item_recycler_goods_price1.setText(PriceFormatter.formatPrice(element.getPrice()));//价格
        item_recycler_goods_volume.setText(element.getSell_num());//已售
        // Only a value of exactly 1 shows the video tag; any other value hides it. Both branches
        // set visibility because a recycled holder may still show the tag from an earlier item.
        if (element.getIs_video() == 1) {
            item_normal_recycler_linear_video_tag.setVisibility(View.VISIBLE);
        } else {
            item_normal_recycler_linear_video_tag.setVisibility(View.GONE);
        }

        if (element.getIs_new() == 1) {
            // Leading full-width spaces and a tab push the title to the right, leaving room for
            // the new badge made visible below. The else branch drops this padding so non-new
            // titles start flush.
            item_recycler_goods_name.setText("　　\t" + element.getTitle());// 显示新品标签
            item_recycler_linear_new_flag.setVisibility(View.VISIBLE);

        } else {
            item_recycler_goods_name.setText(element.getTitle());
            item_recycler_linear_new_flag.setVisibility(View.GONE);

        }
    }

}
