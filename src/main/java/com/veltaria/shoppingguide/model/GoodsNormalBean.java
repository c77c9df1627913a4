/*
 * Holds one goods item from the shop server. It has getters only, so its values are set when the
 * server's answer is turned into objects, not by app code.
 */
package com.veltaria.shoppingguide.model;

/**
 * One goods item of a list, as the shop server sends it.
 */
public class GoodsNormalBean {

    private String title;
    private String image;
    private double price;
    private double coupon_value;
    /**
     * The sold count is text, while the price and coupon value are doubles.
     */
    private String sell_num;
    private int is_video;
    private int is_new;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public double getPrice() {
        return price;
    }

    public double getCoupon_value() {
        return coupon_value;
    }

    public String getSell_num() {
        return sell_num;
    }

    public int getIs_video() {
        return is_video;
    }

    public int getIs_new() {
        return is_new;
    }
}
