/*
 * Shows a two-column goods grid for one category string and lets a NineNineListPresenter fill and
 * control it through the GridFragmentViews getters. It follows the same load cycle as the Ddq
 * list: initData creates the presenter, initViews sets up the grid, sets ready and calls loadData,
 * and loadData acts only while visible and ready. The first load starts the presenter, later
 * visible calls only update the position counter, and pull-to-refresh asks for a reload. It also
 * gives the presenter the sort RadioGroup. Floating buttons and counters come from static getters
 * on IndexNineNineFragment.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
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
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.NineNineListPresenterImpl;
import com.veltaria.shoppingguide.presenter.fragment.contract.NineNineListPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.GridFragmentViews;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;
import com.veltaria.shoppingguide.util.SpaceItemDecoration;
import com.veltaria.shoppingguide.util.log.LogUtil;
import com.dalsalin.stat.sdk.agent.StatAgent;

public class NineNineListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener,GridFragmentViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;//九块九列表
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)  // 「加载失败」layout
    LinearLayout linearErrorReload;
    @Bind(R.id.linear_order)
    LinearLayout linearOrder;//商品排序rbt的LinearLayout
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.rbt_order_by_average)
    RadioButton rbtOrderByAverage;
    @Bind(R.id.rbt_order_by_latest)
    RadioButton rbtOrderByLatest;
    @Bind(R.id.rbt_order_by_sell)
    RadioButton rbtOrderBySell;
    @Bind(R.id.rbt_order_by_price)
    RadioButton rbtOrderByPrice;
    @Bind(R.id.rgp_goods_list_order_by)
    RadioGroup rgpGoodsListOrderBy;


    /**
     * Keeps "" when the argument is null or empty, so the stat name and getViewType never return
     * null.
     */
    private String categoryTag = "";

    /**
     * Created in initViews; loadData reads it only after ready is set, so that read comes after it
     * is assigned.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Created in initData; loadData and onRefresh call it, so initData has to run before them.
     */
    private NineNineListPresenter presenter;

    /**
     * Stores the tag under "categoryTag", which createContentView reads back.
     */
    public static NineNineListFragment newInstance(String categoryTag) {
        Bundle args = new Bundle();
        args.putString("categoryTag", categoryTag);
        NineNineListFragment fragment = new NineNineListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.log("STAT_LOG_TAG-isVisible->"+IndexNineNineFragment.statStarted);
        LogUtil.log("STAT_LOG_TAG-->"+categoryTag);
        // The tag goes into the page name, so a tag "abc" is reported as
        // "NineNineListFragment_categoryTag=abc".
        StatAgent.onPageStart(getClass().getSimpleName() + "_categoryTag=" + categoryTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd and its logging run only when hasBeenVisible is set, while onPageStart has no
        // such check.
        if (hasBeenVisible) {
            LogUtil.log("STAT_LOG_TAG-END-isVisible>"+ IndexNineNineFragment.statStarted);
            LogUtil.log("STAT_LOG_TAG-END->"+categoryTag);
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        // Runs only while visible and after initViews has set ready. The call from initViews
        // covers any earlier skipped call.
        if (visible && ready) {
            LogUtil.log("STAT_LOG_TAG-->"+categoryTag);
            // Resets the counter to 1 before choosing a case, so a first load starts from the top.
            presenter.setCurrentPosition(1);
            // No adapter yet means nothing has been loaded, so this path builds the grid through
            // init and then load.
            if (recyclerGoodsList.getAdapter() == null) {
                if(activity!=null){
                    presenter.init();
                    // The first load passes 70002, while refresh passes 70001.
                    presenter.load(70002);
                }
            }else {
                // The counter is the 0-based first visible index plus 1; with two columns, index 6
                // (the left cell of the fourth row) gives 7.
                presenter.setCurrentPosition(gridLayoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerGoodsList.setHasFixedSize(true);
        // Two items per row; the context is taken from getActivity here, while getHostActivity
        // returns the activity field.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerGoodsList.setLayoutManager(gridLayoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10006, 8));
        // ready has to be true before the next call, or the guard in loadData would skip this
        // catch-up load.
        ready = true;
        loadData();
        // The refresh listener is attached only after the first load has been requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        presenter = new NineNineListPresenterImpl(this);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public BetterRecyclerView getRecyclerView() {
        return recyclerGoodsList;
    }

    /**
     * Returns the category string, unlike the Ddq list, which returns an int.
     */
    @Override
    public String getViewType() {
        return categoryTag;
    }

    @Override
    public RadioGroup getRadioGroup() {
        return rgpGoodsListOrderBy;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return gridLayoutManager;
    }

    /**
     * The floating views come from static getters on IndexNineNineFragment, so every grid gets the
     * same views.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return IndexNineNineFragment.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return IndexNineNineFragment.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return IndexNineNineFragment.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return IndexNineNineFragment.getTotalNumText();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Fills the @Bind fields from the view returned by super; before this they are null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(int position) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public LinearLayout getFloatToTopLayout() {
        return IndexNineNineFragment.getFloatToTopLayout();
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRefresh() {
        // Refresh passes 70001, the same value the Ddq list uses.
        presenter.load(70001);
    }

    /**
     * 创建布局
     */
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_nine_nine_list, container, false);
        // The argument is read each time the layout is inflated, and the field changes only when
        // the value is non-empty.
        String argumentTag = getArguments().getString("categoryTag");
        if (!TextUtils.isEmpty(argumentTag)) {
            categoryTag = argumentTag;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, including the sort buttons and group, so loadData waits for
        // the next initViews.
        ButterKnife.unbind(this);
        // Clearing ready makes loadData skip until initViews runs on a new view.
        ready = false;
    }
}
