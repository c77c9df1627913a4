/*
 * Shows a vertical goods list for one typeTag and lets a GoodsListPresenter fill and control it
 * through the LinearListFragmentViews getters. initData creates the presenter. initViews sets up
 * the layout manager, marks the fragment ready and calls loadData, which acts only while the
 * fragment is both visible and ready. The first load starts the presenter; later visible calls
 * only update the position counter, and pull-to-refresh asks for a reload. Floating buttons and
 * counters come from static getters on DdqActivity, and every instance writes the static
 * resumeState in onResume and onPause.
 */
package com.veltaria.shoppingguide.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.GoodsListPresenterImpl;
import com.veltaria.shoppingguide.presenter.fragment.contract.GoodsListPresenter;
import com.veltaria.shoppingguide.ui.activity.DdqActivity;
import com.veltaria.shoppingguide.ui.fragment.views.LinearListFragmentViews;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.widget.BetterRecyclerView;
import com.veltaria.shoppingguide.util.SpaceItemDecoration;
import com.veltaria.shoppingguide.util.log.LogUtil;
import com.dalsalin.stat.sdk.agent.StatAgent;

public class DdqGoodsListFragment extends BaseFragment implements OnRefreshListener,
        OnItemClickListener, LinearListFragmentViews {

    @Bind(R.id.swipe_target)
    BetterRecyclerView recyclerGoodsList;
    @Bind(R.id.swipeToLoadLayout)
    SwipeToLoadLayout mSwipeToLoadLayout;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;//错误重新加载区域LinearLayout
    @Bind(R.id.linear_loading)
    LinearLayout linearLoading;
    @Bind(R.id.relative_empty_base)
    RelativeLayout relativeEmptyBase;

    /**
     * Set from the arguments in createContentView, and 0 when the key is absent; used in the stat
     * page name and returned by getViewType.
     */
    private int typeTag = 0;
    private int pageOffset = 0;
    /**
     * Static, so every instance shares it and whichever instance resumed or paused last decides
     * its value.
     */
    public static int resumeState = 0;//0:onResume 1:onPause

    /**
     * Stays null until initViews; loadData reads it only after ready is set, so that read comes
     * after it is assigned.
     */
    private LinearLayoutManager layoutManager;

    /**
     * Created in initData; loadData and onRefresh call it, so initData has to run before them.
     */
    private GoodsListPresenter presenter;

    /**
     * Stores typeTag under the key "typeTag", which createContentView reads back.
     */
    public static DdqGoodsListFragment newInstance(int typeTag) {
        Bundle args = new Bundle();
        args.putInt("typeTag", typeTag);
        DdqGoodsListFragment fragment = new DdqGoodsListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        // The page name carries the tag, so typeTag 3 is reported as
        // "DdqGoodsListFragment_typeTag=3" and each tab is counted separately.
        StatAgent.onPageStart(getClass().getSimpleName() + "_typeTag=" + typeTag);
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // onPageEnd is sent only when hasBeenVisible is set, while onPageStart has no such check.
        if (hasBeenVisible) {
            StatAgent.onPageEnd();
        }
    }

    @Override
    protected void loadData() {
        LogUtil.log("isVisible-->" + visible);
        // Runs only while visible and after initViews has set ready. Earlier calls do nothing,
        // and the call from initViews catches up.
        if (visible && ready) {
            // Resets the counter to 1 before choosing a case, so a first load starts from the top.
            presenter.setCurrentPosition(1);
            // A missing adapter marks the first load, which builds the list through init and then
            // load.
            if (recyclerGoodsList.getAdapter() == null) {
                // Without a host activity the first load is skipped and waits for a later visible
                // call.
                if(activity!=null){
                    presenter.init();
                    // The first load passes 70004, while pull-to-refresh passes 70001.
                    presenter.load(70004);
                }
            }else {
                // Converts the 0-based first visible index to a 1-based count: index 4 gives 5.
                presenter.setCurrentPosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        }
    }

    @Override
    protected void initViews() {
        // Declares that item changes do not resize the list.
        recyclerGoodsList.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        recyclerGoodsList.setLayoutManager(layoutManager);
        recyclerGoodsList.addItemDecoration(new SpaceItemDecoration(10010, 8));
        // ready has to be true before the next call, or the guard in loadData would skip this
        // catch-up load.
        ready = true;
        loadData();
        // The refresh listener is attached only after the first load has been requested.
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        presenter = new GoodsListPresenterImpl(this);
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
    public int getViewType() {
        return typeTag;
    }

    @Override
    public SwipeToLoadLayout getSwipeLayout() {
        return mSwipeToLoadLayout;
    }

    @Override
    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    @Override
    public RelativeLayout getEmptyBaseLayout() {
        return relativeEmptyBase;
    }

    /**
     * The floating views belong to DdqActivity and are read through static getters, so every
     * instance of this list gets the same views.
     */
    @Override
    public RelativeLayout getFloatBtnLayout() {
        return DdqActivity.getFloatBtnLayout();
    }

    @Override
    public LinearLayout getFloatNumLayout() {
        return DdqActivity.getFloatNumLayout();
    }

    @Override
    public TextView getCurrentNumText() {
        return DdqActivity.getCurrentNumText();
    }

    @Override
    public TextView getTotalNumText() {
        return DdqActivity.getTotalNumText();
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
        return DdqActivity.getFloatToTopLayout();
    }

    /**
     * 「加载失败」layout
     */
    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public LinearLayout getLoadingLayout() {
        return linearLoading;
    }

    /**
     * 重新加载按钮
     */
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
        presenter.load(70001);
    }

    /**
     * 创建布局和获取参数
     */
    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_ddq_goods_list, container, false);
        // With no "typeTag" key the value falls back to 0.
        typeTag = getArguments().getInt("typeTag", 0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound field, so loadData waits for the next initViews.
        ButterKnife.unbind(this);
        // Clearing ready makes loadData skip until initViews runs on a new view.
        ready = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // 0 marks resumed; onPause writes 1.
        resumeState = 0;
        LogUtil.log("onFragment--->onResume" + resumeState);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumeState = 1;
        LogUtil.log("onFragment--->onPause" + resumeState);
    }
}
