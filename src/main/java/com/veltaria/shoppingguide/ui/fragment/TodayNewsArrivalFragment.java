/*
 * Shows the new-arrivals page as a two-column grid with pull-to-refresh and an error and reload
 * panel. Loading and list logic sit in NewsArrivalPresenterImpl, created in initData with this
 * fragment as its view; the presenter reads widgets back through the RecyclerFragmentViews
 * getters. loadData works only while the page is visible and ready, with ready set in initViews
 * and cleared in onDestroyView. The floating counter, back-to-top button and cut line belong to
 * IndexTodayNewsFragment and are read through its static getters. refreshData hands refreshing to
 * that parent.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.NewsArrivalPresenterImpl;
import com.veltaria.shoppingguide.presenter.fragment.contract.NewsArrivalPresenter;
import com.veltaria.shoppingguide.ui.fragment.views.RecyclerFragmentViews;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.veltaria.shoppingguide.util.SpaceItemDecoration;
import com.dalsalin.stat.sdk.agent.StatAgent;

/**
 * 首页 - 今日上新
 */
public class TodayNewsArrivalFragment extends BaseFragment implements ViewPager.OnPageChangeListener, AdapterView.OnItemClickListener, OnRefreshListener, RecyclerFragmentViews {
    @Bind(R.id.swipe_target)
    RecyclerView recyclerNewsArrival;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    /**
     * Created in initData; loadData and onRefresh call it without a null check, so initData must
     * run before them.
     */
    private NewsArrivalPresenter presenter;
    private GridLayoutManager layoutManager;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    /**
     * The tag is stored under the key "tag"; no code here reads it back.
     */
    public static TodayNewsArrivalFragment newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        TodayNewsArrivalFragment newsArrivalFragment = new TodayNewsArrivalFragment();
        newsArrivalFragment.setArguments(bundle);
        return newsArrivalFragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // Unlike the category tab, the stats page name has a fixed suffix instead of a category
        // id.
        StatAgent.onPageStart(this.getClass().getSimpleName() + "_cid=shangxin");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        if (visible && ready) {
            // On each visible and ready call the position resets to 1, and only a returning visit
            // replaces it below.
            presenter.updatePosition(1);
            // With no adapter this is the first load: the views are set up and data is requested
            // once. Unlike the category tab, no separate listener setup is called here.
            if (recyclerNewsArrival.getAdapter() == null) {
                presenter.initView();
                // The first load and pull-to-refresh in onRefresh both use request code 60003.
                presenter.requestData(60003);
            } else {
                // Example: first visible index 5 becomes position 6.
                presenter.updatePosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        recyclerNewsArrival.setHasFixedSize(true);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerNewsArrival.setLayoutManager(layoutManager);
        recyclerNewsArrival.addItemDecoration(new SpaceItemDecoration(10001, 8));
        // ready is set before loadData so that a page which is already visible loads at once. The
        // refresh listener is attached only after that first request has been made.
        ready = true;
        loadData();
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        presenter = new NewsArrivalPresenterImpl(this);
    }


    @Override
    public Activity getHostActivity() {
        return activity;
    }


    @Override
    public RecyclerView getRecyclerView() {
        return recyclerNewsArrival;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }


    @Override
    public RelativeLayout getFloatBtnLayout() {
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
    public View getCutLine() {
        return IndexTodayNewsFragment.getCutLine();
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater,container,savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Refreshing goes through the parent's static refreshContent, not through this fragment's
     * presenter.
     */
    @Override
    public void refreshData() {
        IndexTodayNewsFragment.refreshContent();
    }

    @Override
    public GridLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Sends the same code as the first load, so pull-to-refresh repeats the initial request.
        presenter.requestData(60003);
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Only inflates the layout and stores it as rootView; no arguments are read here.
        rootView = inflater.inflate(R.layout.fragment_today_news_arrival, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @Bind field is null, and loadData waits for the next initViews.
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
