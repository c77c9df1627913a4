/*
 * Shows the personal tab as a list of rows. Some rows open order, cart, logistics and after-sale
 * pages, others open footprint, suggestion, service and about-us pages, and the rest clear the
 * cache, share the app or check for updates. ButterKnife binds the views in onCreateView,
 * initViews routes each row's click to this fragment's single onClick, and every click becomes a
 * presenter call. The presenter is built in initData and reads the logo, cache-size and version
 * views back through the HeaderFragmentViews getters. A ready flag, set in initViews and cleared
 * in onDestroyView, works with the inherited visible flag to gate loadData.
 */
package com.veltaria.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.ui.fragment.views.HeaderFragmentViews;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.presenter.fragment.PersonalPresenter;
import com.veltaria.shoppingguide.presenter.fragment.contract.PersonalPresenterContract;

/**
 * 功    能：个人功能模块
 */

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, HeaderFragmentViews {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Set in initData and used by loadData and by every onClick branch, so both assume initData
     * has already run.
     */
    private PersonalPresenterContract presenter;

    /**
     * 判断返回键点击事件
     */
    public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return true;
    }

    /**
     * The tag is stored under the "tag" key of the arguments Bundle, which the framework keeps
     * when it re-creates the fragment, unlike constructor parameters.
     */
    public static IndexPersonalFragment newInstance(final String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", tag);
        IndexPersonalFragment fragment = new IndexPersonalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void loadData() {
        // Both flags must be true: ready means initViews has attached the listeners, and visible
        // comes from the base class. If either is false the call is skipped, and a later call to
        // loadData can try again.
        if (visible && ready) {
            presenter.initPersonalData();
        }
    }

    @Override
    protected void initViews() {
        linearToMyorder.setOnClickListener(this);
        linearToMycar.setOnClickListener(this);
        linearToLogistics.setOnClickListener(this);
        linearToAfterSale.setOnClickListener(this);
        linearPersonalFoot.setOnClickListener(this);
        linearPersonalSuggestion.setOnClickListener(this);
        linearPersonalService.setOnClickListener(this);
        linearPersonalAboutUs.setOnClickListener(this);
        linearPersonalClearCache.setOnClickListener(this);
        linearPersonalShare.setOnClickListener(this);
        linearPersonalUpdate.setOnClickListener(this);
        // ready is set before calling loadData, so the data loads at once if the page is already
        // visible. Otherwise loading waits for a later loadData call.
        ready = true;
        loadData();
    }

    @Override
    public void initData() {
        // Passing this gives the presenter both the host activity and the views exposed through
        // the HeaderFragmentViews getters.
        presenter = new PersonalPresenter(this);
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs the generated ViewBinder against the view returned by the base class, filling all
        // fifteen @Bind fields from it.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * These HeaderFragmentViews getters return the bound views, which are null after
     * onDestroyView, so the presenter must not use them once the view is gone.
     */
    @Override
    public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
    }

    @Override
    public TextView getVersionNameText() {
        return tvPersonalVersionName;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false, so container only supplies layout params, and the framework
        // attaches the view later. The result is kept in the inherited rootView.
        rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);

    }

    @Override
    public LinearLayout getVersionNameLayout() {
        return linearVersionName;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound fields after the view is gone, so loadData waits for the next initViews.
        ButterKnife.unbind(this);
        ready = false;
    }

    @Override
    public ImageView getLogoView() {
        return imagePersonalTopLogo;
    }

    @Override
    public void onClick(View v) {
        // Personal rows call toPersonalPage and trade rows call toTradePage, each with a fixed
        // numeric code. Clear-cache, share and update call their own presenter methods, and any ID
        // without a case does nothing.
        switch (v.getId()) {
            case R.id.linear_personal_foot: // 我的足迹
                presenter.toPersonalPage(20005);
                break;
            case R.id.linear_personal_suggestion: // 建议
                presenter.toPersonalPage(20006);
                break;
            case R.id.linear_personal_service: // 客服
                presenter.toPersonalPage(20007);
                break;
            case R.id.linear_personal_clear_cache: // 清除缓存
                presenter.clearCache();
                break;
            case R.id.linear_personal_share: // 分享APP
                presenter.shareApp();
                break;
            case R.id.linear_personal_update: // 版本更新
                presenter.checkUpdate();
                break;
            case R.id.linear_personal_about_us: // 关于我们
                presenter.toPersonalPage(20008);
                break;
            // The trade codes do not follow row order: the orders row passes 30002 while the cart
            // row below it passes 30001.
            case R.id.linear_to_myorder: // 全部订单
                presenter.toTradePage(30002);
                break;
            case R.id.linear_to_mycar: // 购物车
                presenter.toTradePage(30001);
                break;
            case R.id.linear_to_logistics: // 物流
                presenter.toTradePage(30003);
                break;
            case R.id.linear_to_after_sale: // 售后
                presenter.toTradePage(30004);
                break;
        }
    }
}
