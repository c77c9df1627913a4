/*
 * Shows one sub-category tab of the new-goods page as a two-column goods grid, with
 * pull-to-refresh, sort buttons, an error and reload panel and a loading panel. All loading and
 * list logic sits in CategoryPresenterImpl, created in initData with this fragment as its view;
 * the presenter reads widgets and the category id back through the RadioFragmentViews getters.
 * loadData acts only when the tab is both visible and ready, and ready is true only between
 * initViews and onDestroyView. The floating position counter, back-to-top button and cut line are
 * not part of this layout; they come from IndexTodayNewsFragment's static getters. Stats page
 * start and end events follow the tab's visibility and are tagged with its cid.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.CategoryPresenterImpl;
import com.veltaria.shoppingguide.presenter.fragment.contract.CategoryPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.RadioFragmentViews;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;
import com.veltaria.shoppingguide.util.SpaceItemDecoration;
import com.dalsalin.stat.sdk.agent.StatAgent;

/**
 * 首页 - 今日上新 - 今日**子分类
 */
public class TodayCategoryFragment extends BaseFragment implements OnRefreshListener, com.bigkoo.convenientbanner.listener.OnItemClickListener, RadioFragmentViews {
    /**
     * Bound by ButterKnife in onCreateView. These fields are null before that point and again
     * after onDestroyView() unbinds them.
     */
    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbt_order_by_average;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbt_order_by_latest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbt_order_by_sell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbt_order_by_price;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    private CategoryPresenter presenter;
    private GridLayoutManager layoutManager;
    /**
     * Category id for this tab, replaced in createContentView only by a non-empty "cid" argument.
     * The presenter receives it through getViewType, and it is also the suffix of the stats page
     * name.
     */
    private String cid = "";
    IndexTodayNewsFragment newsFragment = new IndexTodayNewsFragment();

    /**
     * Only cid goes into the arguments, under the key "cid" that createContentView reads back;
     * tabName is not stored.
     */
    public static TodayCategoryFragment newInstance(String tabName, String cid) {
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        TodayCategoryFragment categoryFragment = new TodayCategoryFragment();
        categoryFragment.setArguments(bundle);
        return categoryFragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name joins the class name and cid, for example cid "12" gives
        // "TodayCategoryFragment_cid=12".
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=" + cid);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when the tab has been shown at least once.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (visible && ready) {
            // The position is reset to 1 on every visible and ready call, before the branch below
            // decides what it should be.
            presenter.updatePosition(1);
            // With no adapter this is the first load, so views, listeners and data are set up
            // once. Later visits keep the list and only replace position 1 with
            // the first visible row's 1-based position.
            if (recyclerGoodsList.getAdapter() == null) {
                presenter.initView();
                presenter.initListener();
                // The first load passes request code 70002, while pull-to-refresh in onRefresh
                // passes 70001.
                presenter.requestData(70002);
            } else {
                // Example: if the first visible grid item has index 9, the presenter is given
                // position 10.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two columns per row; the same manager object is handed to the presenter through
        // getLayoutManager.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10003, 8));
        mSwipeToLoadLayout.setOnRefreshListener(this);
        // ready must be set before the loadData call, or its guard would fail and a tab that is
        // already visible would show nothing until it became visible again.
        ready = true;
        loadData();
    }

    @Override
    public void initData() {
        // loadData and onRefresh both call this presenter, so initData must run before either of
        // them.
        presenter = new CategoryPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    @Override
    public String getViewType() {
        return cid;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
        // The floating buttons and cut line belong to the parent IndexTodayNewsFragment. They are
        // read through its static getters, so every tab shares the same instances.
        return IndexTodayNewsFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexTodayNewsFragment.getFloatBtnNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumCurrent();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexTodayNewsFragment.getFloatBtnNumTotal();
    }
    @Override
    public LinearLayout getFloatToTopLayout(){
        return IndexTodayNewsFragment.getFloatBtnToTopLayout();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come after super.onCreateView, because the views are looked up inside the
        // view it returns.
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }
    @Override
    public void onItemClick(int position) {

    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }
    @Override
    public LinearLayout getSortLayout() {
        return linearOrder;
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    @Override
    public Button getReloadButton() {
        return btnErrorReload;
    }

    @Override
    public View getCutLine() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Pull-to-refresh sends code 70001, unlike the 70002 used for the first load.
        presenter.requestData(70001);
    }
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_toady_category, container, false);
        // The arguments come from newInstance; their cid is copied here, before the views are
        // bound.
        Bundle bundle = getArguments();
        String argumentCid = bundle.getString("cid");
        // A null or empty argument leaves cid at its current value.
        if (!TextUtils.isEmpty(argumentCid)) {
            cid = argumentCid;
        }
        Log.e("tabName------------>>>","cid"+cid);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every @Bind field, so no view field may be touched after this, and
        // loadData waits for the next initViews.
        ButterKnife.unbind(this);
        ready = false;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
