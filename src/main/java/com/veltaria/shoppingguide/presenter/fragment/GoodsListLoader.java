package com.veltaria.shoppingguide.presenter.fragment;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app528436.R;
import com.loopj.android.http.RequestParams;
import com.veltaria.shoppingguide.adapter.GoodsListAdapter;
import com.veltaria.shoppingguide.model.GoodsPageBean;
import com.veltaria.shoppingguide.util.http.ShopClient;

/**
 * Request-and-fill of one goods query, shared by the goods-list presenters: the loading area shows
 * while a first load waits, success puts the goods in the list and the total in the float button,
 * failure shows the reload area. Code 70001 is a pull-to-refresh.
 */
public class GoodsListLoader {

    private static final int CODE_REFRESH = 70001;
    private static final int PAGE_SIZE = 20;

    private final Activity activity;
    private final RecyclerView recyclerView;
    private final SwipeToLoadLayout swipeLayout;
    private final View loadingLayout;
    private final View reloadLayout;
    private final View floatButton;
    private final TextView currentText;
    private final TextView totalText;
    private final View toTopLayout;
    private final RequestParams params = new RequestParams();
    private final GoodsListAdapter adapter;
    private int lastCode;
    private int total;

    /**
     * queryKey and queryValue name the goods asked for (new, cid, nine, ddq); loadingLayout may
     * be null where the list has none.
     */
    public GoodsListLoader(Activity activity, RecyclerView recyclerView, SwipeToLoadLayout swipeLayout,
                           View loadingLayout, View reloadLayout, View floatButton, TextView currentText,
                           TextView totalText, View toTopLayout, String queryKey, String queryValue) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.swipeLayout = swipeLayout;
        this.loadingLayout = loadingLayout;
        this.reloadLayout = reloadLayout;
        this.floatButton = floatButton;
        this.currentText = currentText;
        this.totalText = totalText;
        this.toTopLayout = toTopLayout;
        params.put(queryKey, queryValue);
        params.put("size", PAGE_SIZE);
        adapter = new GoodsListAdapter(activity);
    }

    /**
     * The scroll listener that keeps the float button's current number.
     */
    public void initViews() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                showPosition(layoutManager.findFirstVisibleItemPosition() + 1);
            }
        });
    }

    /**
     * The reload trigger loads again; a sort button (where sortGroup isn't null) reloads in its
     * order.
     */
    public void initListeners(View reloadTrigger, RadioGroup sortGroup) {
        reloadTrigger.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request(lastCode);
            }
        });
        if (sortGroup != null) {
            sortGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    params.put("sort", sortOf(checkedId));
                    request(lastCode);
                }
            });
        }
    }

    private static String sortOf(int checkedId) {
        switch (checkedId) {
            case R.id.rbt_order_by_latest:
                return "latest";
            case R.id.rbt_order_by_sell:
                return "sales";
            case R.id.rbt_order_by_price:
                return "price";
            default:
                return "overall";
        }
    }

    public void request(int code) {
        if (code != CODE_REFRESH) {
            lastCode = code;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
        }
        reloadLayout.setVisibility(View.GONE);
        ShopClient.get(activity, "goods", params, GoodsPageBean.class, new ShopClient.Callback<GoodsPageBean>() {
            @Override
            public void onSuccess(GoodsPageBean page) {
                finish();
                adapter.setData(page.getData());
                if (recyclerView.getAdapter() == null) {
                    recyclerView.setAdapter(adapter);
                }
                total = page.getTotal();
                showFloatButton(1);
            }

            @Override
            public void onFailure() {
                finish();
                reloadLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void finish() {
        swipeLayout.setRefreshing(false);
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The shared float button becomes this list's once it has loaded: shown, that position of
     * this list's total, and "to top" scrolling this list.
     */
    public void showFloatButton(int position) {
        showPosition(position);
        if (recyclerView.getAdapter() != null) {
            toTopLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    recyclerView.scrollToPosition(0);
                }
            });
            floatButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The float button shows that position of the list's total.
     */
    public void showPosition(int position) {
        currentText.setText(String.valueOf(position));
        totalText.setText(String.valueOf(total));
    }
}
