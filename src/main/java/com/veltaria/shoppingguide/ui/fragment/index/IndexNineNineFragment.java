/*
 * Hosts the nine-nine tab: a tab strip over a ViewPager with two NineNineListFragment pages, plus
 * float-button views held in static fields behind static getters. On view creation BaseFragment
 * calls createContentView, which inflates the layout and captures the float views. It then binds
 * the annotated fields, and initViews builds the pages, adapter and tab titles. Visibility changes
 * log start and end markers and keep statStarted in step, and onDestroyView releases the bound and
 * static views.
 */
package com.veltaria.shoppingguide.ui.fragment.index;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.adapter.BaseFragmentAdapter;
import com.veltaria.shoppingguide.ui.fragment.NineNineListFragment;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltaria.shoppingguide.ui.widget.tablayout.TabTitleItem;
import com.veltaria.shoppingguide.util.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class IndexNineNineFragment extends BaseFragment implements OnClickListener {

    private CustomTabLayout tabLayout;
    private List<TabTitleItem> tabItems = new ArrayList<>();
    private List<BaseFragment> fragments = new ArrayList<>();
    private String[] tabNames;
    /**
     * Set true on each visible hint and false on a hide after a show; being static, it reflects
     * whichever instance changed it last.
     */
    public static boolean statStarted = false;
//    悬浮按钮上显示页码
    private static TextView currentNumText;
    private static TextView totalNumText;
    private static LinearLayout floatNumLayout;
    private static RelativeLayout floatBtnLayout;
    private static LinearLayout floatToTopLayout;
    private BaseFragmentAdapter pagerAdapter;
    @Bind(R.id.tab)
    FrameLayout tab;
    @Bind(R.id.view_cut_line)
    View viewCutLine;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.viewpager)
    ViewPager viewpager;


    /**
     * These return views from the most recently created instance, and are null until
     * createContentView has run and again after onDestroyView.
     */
    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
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
    public static LinearLayout getFloatNumLayout() {
        return floatNumLayout;
    }


    public IndexNineNineFragment() {

    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // super already inflates rootView, binds it and runs initData and initViews; the same view
        // is bound again here before being returned.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_index_nine_nine, container, false);
//        总商品个数
        currentNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        totalNumText = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
//    两个view的容器
        floatNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        statStarted = true;
        LogUtil.log("STAT_LOG_TAG-START->tab_nine");
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // The end marker is logged only after a prior show, so a hide hint that arrives before any
        // visible hint logs nothing.
        if (hasBeenVisible) {
            LogUtil.log("STAT_LOG_TAG-END->tab_nine");
            statStarted = false;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the four bound view fields and the static float-button views.
        ButterKnife.unbind(this);
        currentNumText = null;
        totalNumText = null;
        floatNumLayout = null;
        floatBtnLayout = null;
        floatToTopLayout = null;
    }

    @Override
    protected void initViews() {
        // The indicator layout goes into the bound tab frame, and the CustomTabLayout is then
        // looked up inside it, so tab must already be bound.
        tab.addView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_indicator_tab_nine, tab, false));
        tabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        tabNames = getResources().getStringArray(R.array.nine_nine_tab_name);

        // Only the first two names get pages, and the array needs at least two entries or
        // tabNames[i] throws. With names A, B, C, pages exist for A and B, while the adapter
        // titles and tab items cover all three.
        for (int i = 0; i < 2; i++) {
            fragments.add(NineNineListFragment.newInstance(tabNames[i]));
        }
        pagerAdapter = new BaseFragmentAdapter(getChildFragmentManager(), activity);
        List data = Arrays.asList(tabNames);
        pagerAdapter.setData(data, fragments);
        viewpager.setAdapter(pagerAdapter);
        // One TabTitleItem per name in array order, so tab positions line up with the adapter
        // titles.
        for (String name : tabNames) {
            TabTitleItem item = new TabTitleItem();
            item.setTitle(name);
            tabItems.add(item);
        }
        tabLayout.setupWithViewPager(viewpager, tabItems);
        // A limit of 2 keeps up to two pages on each side alive, so with two pages neither is
        // destroyed when swiping.
        viewpager.setOffscreenPageLimit(2);
    }

    /**
     * Returns false only for KEYCODE_BACK; event is never read.
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    /**
     * The title is stored under the "tag" argument key; nothing in this class reads it back.
     */
    public static IndexNineNineFragment newInstance(String title) {
        IndexNineNineFragment fragment = new IndexNineNineFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tag", title);
        fragment.setArguments(bundle);
        return fragment;
    }
}
