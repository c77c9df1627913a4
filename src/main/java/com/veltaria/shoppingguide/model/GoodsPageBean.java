package com.veltaria.shoppingguide.model;

import java.util.List;

/**
 * One page of a goods query and the query's total.
 */
public class GoodsPageBean {

    private int total;
    private List<GoodsNormalBean> data;

    public int getTotal() {
        return total;
    }

    public List<GoodsNormalBean> getData() {
        return data;
    }
}
