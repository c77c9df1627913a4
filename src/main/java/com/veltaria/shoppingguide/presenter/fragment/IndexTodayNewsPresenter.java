package com.veltaria.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.bumptech.glide.Glide;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.adapter.BaseFragmentAdapter;
import com.veltaria.shoppingguide.model.IndexTodayBean;
import com.veltaria.shoppingguide.ui.activity.SearchActivity;
import com.veltaria.shoppingguide.ui.fragment.TodayCategoryFragment;
import com.veltaria.shoppingguide.ui.fragment.TodayNewsArrivalFragment;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.views.TabFragmentViews;
import com.veltaria.shoppingguide.ui.widget.tablayout.TabTitleItem;
import com.veltaria.shoppingguide.util.http.ShopClient;

import java.util.ArrayList;
import java.util.List;

/**
 * The today tab: its title, category tabs, expand grid and float ad, from the shop server's index.
 */
public class IndexTodayNewsPresenter {

    private final TabFragmentViews view;
    private List<String> titles = new ArrayList<>();
    /**
     * The callers waiting for the index request in flight; null while none is.
     */
    private List<ShopClient.Callback<IndexTodayBean>> indexCallbacks;

    public IndexTodayNewsPresenter(TabFragmentViews view) {
        this.view = view;
    }

    /**
     * Asks the server for the today tab's index; the callers that come while it is asked for
     * share its answer.
     */
    private void loadIndex(ShopClient.Callback<IndexTodayBean> callback) {
        if (indexCallbacks != null) {
            indexCallbacks.add(callback);
            return;
        }
        indexCallbacks = new ArrayList<>();
        indexCallbacks.add(callback);
        ShopClient.get(view.getHostActivity(), "index", null, IndexTodayBean.class, new ShopClient.Callback<IndexTodayBean>() {
            @Override
            public void onSuccess(IndexTodayBean data) {
                for (ShopClient.Callback<IndexTodayBean> waiting : takeIndexCallbacks()) {
                    waiting.onSuccess(data);
                }
            }

            @Override
            public void onFailure() {
                for (ShopClient.Callback<IndexTodayBean> waiting : takeIndexCallbacks()) {
                    waiting.onFailure();
                }
            }
        });
    }

    private List<ShopClient.Callback<IndexTodayBean>> takeIndexCallbacks() {
        List<ShopClient.Callback<IndexTodayBean>> callbacks = indexCallbacks;
        indexCallbacks = null;
        return callbacks;
    }

    /**
     * The logo and the hot-search word.
     */
    public void loadTitle() {
        loadIndex(new ShopClient.Callback<IndexTodayBean>() {
            @Override
            public void onSuccess(IndexTodayBean data) {
                Glide.with(view.getFragment()).load(data.getLogo()).into(view.getLogoView());
                view.getTitleView().setText(data.getHot_word());
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The new arrivals and one page per category; a failed load shows the reload area.
     */
    public void loadTabs() {
        loadIndex(new ShopClient.Callback<IndexTodayBean>() {
            @Override
            public void onSuccess(IndexTodayBean data) {
                Activity activity = view.getHostActivity();
                view.getReloadLayout().setVisibility(View.GONE);
                List<String> tabTitles = new ArrayList<>();
                List<BaseFragment> fragments = new ArrayList<>();
                tabTitles.add(activity.getString(R.string.today_new_arrival));
                fragments.add(TodayNewsArrivalFragment.newInstance("shangxin"));
                for (IndexTodayBean.Tab tab : data.getTabs()) {
                    tabTitles.add(tab.getName());
                    fragments.add(TodayCategoryFragment.newInstance(tab.getName(), tab.getCid()));
                }
                titles = tabTitles;
                // A reload keeps the pager's adapter: a new one would show the pages of the old one
                // before their views are made again.
                BaseFragmentAdapter pagerAdapter = (BaseFragmentAdapter) view.getViewPager().getAdapter();
                if (pagerAdapter == null) {
                    pagerAdapter = new BaseFragmentAdapter(view.getFragment().getChildFragmentManager(), activity);
                    view.getViewPager().setAdapter(pagerAdapter);
                }
                pagerAdapter.setData(titles, fragments);
                // Every page stays alive, so a page shown again keeps its view and its page timing.
                view.getViewPager().setOffscreenPageLimit(fragments.size());
                view.getTabLayout().setupWithViewPager(view.getViewPager(), TabTitleItem.listOf(titles));
            }

            @Override
            public void onFailure() {
                view.getReloadLayout().setVisibility(View.VISIBLE);
                view.getReloadLayout().findViewById(R.id.btn_error_reload).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadTitle();
                        loadTabs();
                    }
                });
            }
        });
    }

    /**
     * The title bar's logo area shows only when the server gives a logo.
     */
    public void initHeader() {
        loadIndex(new ShopClient.Callback<IndexTodayBean>() {
            @Override
            public void onSuccess(IndexTodayBean data) {
                view.getHeaderLayout().setVisibility(TextUtils.isEmpty(data.getLogo()) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * The float ad shows when the server gives one; a tap opens its link.
     */
    public void loadFloatAd() {
        loadIndex(new ShopClient.Callback<IndexTodayBean>() {
            @Override
            public void onSuccess(IndexTodayBean data) {
                final IndexTodayBean.FloatAd floatAd = data.getFloat_ad();
                if (floatAd == null) {
                    view.getFloatAdView().setVisibility(View.GONE);
                    return;
                }
                Glide.with(view.getFragment()).load(floatAd.getImage()).into(view.getFloatAdImage());
                view.getFloatAdView().setVisibility(View.VISIBLE);
                view.getFloatAdView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.getHostActivity().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(floatAd.getLink())));
                    }
                });
            }

            @Override
            public void onFailure() {
                view.getFloatAdView().setVisibility(View.GONE);
            }
        });
    }

    /**
     * The page shown reloads its list.
     */
    public void refreshPages() {
        List<Fragment> pages = view.getFragment().getChildFragmentManager().getFragments();
        if (pages == null) {
            return;
        }
        for (Fragment page : pages) {
            if (page != null && page.getUserVisibleHint() && page.getView() != null && page instanceof OnRefreshListener) {
                ((OnRefreshListener) page).onRefresh();
            }
        }
    }

    /**
     * The expand grid lists the tab titles.
     */
    public void initDeployGrid() {
        view.getGridView().setAdapter(new ArrayAdapter<>(view.getHostActivity(), android.R.layout.simple_list_item_1, titles));
    }

    /**
     * Opens the search screen with the hot-search word as its hint.
     */
    public void toSearch() {
        Intent intent = new Intent(view.getHostActivity(), SearchActivity.class);
        intent.putExtra(SearchActivity.EXTRA_HINT, view.getTitleView().getText().toString());
        view.getHostActivity().startActivity(intent);
    }
}
