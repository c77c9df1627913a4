/*
 * Builds the ddq screen. It caches the shared float-button widgets in static fields, makes one
 * fragment per name in ddq_tab_name, and puts the fragments in a ViewPager with a CustomTabLayout
 * of the same titles. Fragments can reach the float button through the static getters without a
 * reference to the host. Those getters therefore return null until onCreate has run, and
 * afterwards they return the widgets of the most recently created DdqActivity.
 */
package com.veltaria.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.adapter.BaseFragmentAdapter;
import com.veltaria.shoppingguide.ui.fragment.DdqGoodsListFragment;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltaria.shoppingguide.ui.widget.tablayout.TabTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The ddq screen: one DdqGoodsListFragment per time slot (typeTag 1, 2, ...), titled from
 * ddq_tab_name, sharing one float button.
 */
public class DdqActivity extends FragmentActivity {

    /**
     * Static, so each onCreate overwrites all five fields, and every slot's fragment sees the same
     * widgets.
     */
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatNumLayout;
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatToTopLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }

    public static TextView getCurrentNumText() {
        return currentNumText;
    }

    public static TextView getTotalNumText() {
        return totalNumText;
    }

    public static LinearLayout getFloatToTopLayout() {
        return floatToTopLayout;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddq);
        floatBtnLayout = (RelativeLayout) findViewById(R.id.relative_float_btn);
        floatNumLayout = (LinearLayout) findViewById(R.id.linear_float_btn_num);
        currentNumText = (TextView) findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) findViewById(R.id.tv_float_btn_num_total);
        floatToTopLayout = (LinearLayout) findViewById(R.id.linear_float_btn_to_top);
        String[] tabNames = getResources().getStringArray(R.array.ddq_tab_name);
        List<BaseFragment> fragments = new ArrayList<>();
        for (int i = 0; i < tabNames.length; i++) {
            // Slots are numbered from 1, so the first name gets typeTag 1, and titles and
            // fragments stay in the same order.
            fragments.add(DdqGoodsListFragment.newInstance(i + 1));
        }
        List<String> titles = Arrays.asList(tabNames);
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(titles, fragments);
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Every slot's list stays alive, so a slot shown again keeps its view and its page timing.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        ((CustomTabLayout) findViewById(R.id.custom_smart_text_tab)).setupWithViewPager(viewPager, TabTitleItem.listOf(titles));
    }
}
