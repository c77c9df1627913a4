/*
 * Shows the home page tab for today's news. It holds a title bar, a tab strip over a paging view,
 * a pull-down grid of pages, an error reload area, floating buttons and a draggable floating ad.
 * The fragment finds views and hands them out, while an IndexTodayNewsPresenter built in initData
 * fills them through the TabFragmentViews getters and opens search. createContentView stores many
 * views in static fields, and onCreateView binds the @Bind fields. initViews wires the clicks, and
 * onDestroyView clears both sets again. Because those views and the presenter are static, other
 * classes reach them through static getters, refreshContent and handleBackKey without a reference
 * to the fragment.
 */
package com.veltaria.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.presenter.fragment.IndexTodayNewsPresenter;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.views.TabFragmentViews;
import com.veltaria.shoppingguide.ui.widget.DragFloatView;
import com.veltaria.shoppingguide.ui.widget.HackyViewPager;
import com.veltaria.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltaria.shoppingguide.util.log.LogUtil;
import com.dalsalin.stat.sdk.api.StatEventAgent;

/**
 * 首页-今日资讯
 */
public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, TabFragmentViews {
    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;
    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;
    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;
    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;
    @Bind(R.id.linear_tab)
    LinearLayout linearTab;
    @Bind(R.id.tab)
    FrameLayout tab;
    /**
     * Static and set in createContentView rather than by ButterKnife. This lets selectPage, the
     * presenter through getViewPager, and static callers reach it. onDestroyView sets it to null.
     */
    public static HackyViewPager viewPager;
    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;
    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;
    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;
    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;
    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;
    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;
    /**
     * Found inside the tab container after initViews inflates the custom tab layout into it, and
     * handed to the presenter through getTabLayout.
     */
    private CustomTabLayout customTabLayout;

    public static LinearLayout getFloatBtnNumLayout() {
        return floatBtnNumLayout;
    }

    /**
     * The floating button views here and below are found in createContentView and read elsewhere
     * through these static getters. Each getter returns null before the layout exists and after
     * onDestroyView.
     */
    private static LinearLayout floatBtnNumLayout;

    public static TextView getFloatBtnNumCurrent() {
        return floatBtnNumCurrent;
    }

    private static TextView floatBtnNumCurrent;

    public static TextView getFloatBtnNumTotal() {
        return floatBtnNumTotal;
    }

    private static TextView floatBtnNumTotal;

    public static LinearLayout getFloatBtnToTopLayout() {
        return floatBtnToTopLayout;
    }

    private static LinearLayout floatBtnToTopLayout;

    public static RelativeLayout getFloatBtnLayout() {
        return floatBtnLayout;
    }

    private static RelativeLayout floatBtnLayout;

    public static View getCutLine() {
        return cutLine;
    }

    private static View cutLine;

    /**
     * These statics are read by the static handleBackKey and togglePopup. They hold the views of
     * the most recently created layout, and onDestroyView clears them.
     */
    private static LinearLayout popLayout;
    private static ImageView deployImage;
    private static GridView deployGrid;
    /**
     * Replaced with a freshly loaded animation on every open and close. togglePopup resets the
     * previous one before loading the next.
     */
    private static Animation rotateAnimation;
    private static Animation popAnimation;
    private static Animation popLayoutAnimation;
    private static TextView choseTypeText;
    private static View popCloseView;
    // 0 收起，1 展开
    private static int deployState;
    private static LinearLayout titleTodayNewLayout;

    /**
     * Needs presenter to be set, which happens in initData. Before that, and after onDestroyView,
     * presenter is null.
     */
    public static void refreshContent() {
        // Reloads the title and tabs and then refreshes the pages, repeating the first two
        // presenter calls that initViews makes.
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.refreshPages();
    }

    private static IndexTodayNewsPresenter presenter;

    /**
     * Closes the popup before moving, so choosing a page from the grid also runs the close
     * animation. The true argument makes the pager scroll smoothly to the page.
     */
    private void selectPage(int position) {
        togglePopup(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns true when the key is consumed. Any key other than back returns true. Back returns
     * true only when the popup is showing and gets closed; otherwise it returns false, so the
     * caller handles back itself.
     */
    public static boolean handleBackKey(int keyCode, KeyEvent event) {
        boolean ret = true;
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // back
                if (popLayout.isShown()) {
                    togglePopup(false);
                } else {
                    ret = false;
                }
                break;
            default:
                break;
        }
        return ret;
    }

    /**
     * The presenter prepares the grid first. A click on item position then selects the page with
     * that same index and hides the floating button layout. This runs on every open, so the
     * listener is set again each time.
     */
    private void setupGridListener() {
        presenter.initDeployGrid();
        deployGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectPage(position);
                floatBtnLayout.setVisibility(View.GONE);
            }
        });
    }

    private void onSearchClicked() {
        // Logs the search click, closes the popup if it is open, and then lets the presenter move
        // to search.
        StatEventAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopup(false);
        presenter.toSearch();
    }

    /**
     * Stores the tag in the arguments under the key "tag". Nothing in this class reads it back.
     */
    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle arguments = new Bundle();
        arguments.putString("tag", tag);
        IndexTodayNewsFragment fragment = new IndexTodayNewsFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Opening rotates the arrow from 0 to 180, shows the popup, animates the grid in, shows the
     * type label and sets deployState to 1. Closing does nothing unless the popup is showing. When
     * it is showing, closing rotates the arrow from 180 to 360, runs the grid's dismiss animation
     * and sets deployState to 0 at once. The layout itself is hidden only when that animation
     * ends.
     */
    private static void togglePopup(boolean isShow) {
        if (isShow) {
            // rotateAnimation must already be set at this point. The deploy click handler in
            // initViews loads it before calling togglePopup(true).
            rotateAnimation.reset();
            // set anim
            rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
            deployImage.startAnimation(rotateAnimation);
            popLayout.setVisibility(View.VISIBLE);
            popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_show);
            deployGrid.startAnimation(popAnimation);
            choseTypeText.setVisibility(View.VISIBLE);
            deployState = 1;
        } else {
            if (popLayout.isShown()) {
                rotateAnimation.reset();
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_180_360);
                deployImage.startAnimation(rotateAnimation);
                popAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_rdgp_dismiss);
                deployGrid.startAnimation(popAnimation);
                popLayoutAnimation = AnimationUtils.loadAnimation(activity, R.anim.anim_pop_layout_dismiss);
                popAnimation.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                        // The type label is hidden as soon as the dismiss starts, so it is gone
                        // while the grid slides out.
                        choseTypeText.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        // popLayout becomes GONE only here, at the end of the grid animation.
                        // Until then isShown stays true, so a back press during the animation
                        // still counts as handled and starts another close.
                        popCloseView.setClickable(true);
                        popLayout.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                deployState = 0;
            }
        }
    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtil.logMessage("STAT_LOG_TAG-START->tab_today");
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        // Guards the end log so that it is written only after the fragment has been visible.
        if (hasBeenVisible) {
            LogUtil.logMessage("STAT_LOG_TAG-END->tab_today");
        }
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initViews() {
        // tab
        tab.addView(LayoutInflater.from(getContext()).inflate(R.layout
                .layout_indicator_custom_tab_new, tab, false));
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);
        presenter.loadTitle();
        presenter.loadTabs();
        presenter.initHeader();
        presenter.loadFloatAd();
        linearTitleTodayRec.setOnClickListener(this);
        // 弹出pop
        deployState = 0;
        // 弹出选项pop关闭区域点击事件
        popCloseView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                togglePopup(false);
            }
        });
        // 弹出pop
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Loaded here so that togglePopup finds rotateAnimation set when it calls reset on
                // it.
                rotateAnimation = AnimationUtils.loadAnimation(activity, R.anim
                        .anim_rorate_deploy_0_180);
                deployImage.setAnimation(rotateAnimation);
                // deployState picks the action. With 0 it sets up the grid and opens the popup.
                // With 1 it closes the popup and makes the pager not focusable. Any other value
                // does nothing.
                if (deployState == 0) {
                    setupGridListener();
                    togglePopup(true);
                } else if (deployState == 1) {
                    togglePopup(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The field is static and every method here reads it, so a second instance replaces the
        // presenter used by all of them.
        presenter = new IndexTodayNewsPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class builds the view first, and ButterKnife then fills the @Bind fields from
        // it. Those fields stay null until this bind returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.logTagged("Frag_status------->", "onCreateView");
        return view;
    }

    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public TextView getTitleView() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public ImageView getLogoView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills the static fields that the static methods and getters read. ButterKnife does not
        // set these; onDestroyView clears them.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);
        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        // pop_grid
        popLayout = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        deployImage = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        deployGrid = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        choseTypeText = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        popCloseView = rootView.findViewById(R.id.view_pop_close);
        floatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        floatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        floatBtnNumLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        floatBtnToTopLayout = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        floatBtnLayout = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        titleTodayNewLayout = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        cutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The @Bind fields, the static views and the presenter let go of this layout and activity.
        ButterKnife.unbind(this);
        viewPager = null;
        popLayout = null;
        deployImage = null;
        deployGrid = null;
        choseTypeText = null;
        popCloseView = null;
        floatBtnNumCurrent = null;
        floatBtnNumTotal = null;
        floatBtnNumLayout = null;
        floatBtnToTopLayout = null;
        floatBtnLayout = null;
        titleTodayNewLayout = null;
        cutLine = null;
        presenter = null;
        LogUtil.logTagged("Frag_status------->", "onDestroyView");
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public GridView getGridView() {
        return deployGrid;
    }

    @Override
    public LinearLayout getReloadLayout() {
        return linearErrorReload;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public DragFloatView getFloatAdView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public View getCutLineIndicator() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.linear_title_search_rec:
                onSearchClicked();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.logTagged("Frag_status------->", "onResume");
    }
}
