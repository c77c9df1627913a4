/*
 * Runs a keyword search. onCreate sets the box's hint from EXTRA_HINT, puts a two-column
 * GoodsListAdapter grid in place and sends button taps to search. search rejects a blank keyword,
 * then asks ShopClient for "goods" with a keyword parameter and hands the returned page's data to
 * the adapter, or shows an error toast.
 */
package com.veltaria.shoppingguide.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.dataoke.shoppingguide.app528436.R;
import com.loopj.android.http.RequestParams;
import com.veltaria.shoppingguide.adapter.GoodsListAdapter;
import com.veltaria.shoppingguide.model.GoodsPageBean;
import com.veltaria.shoppingguide.util.http.ShopClient;

/**
 * The search screen: a keyword (the hot-search word as its hint) lists the matching goods.
 */
public class SearchActivity extends FragmentActivity {

    /**
     * Key of the starting intent's string extra used as the hint; when it is absent,
     * getStringExtra gives null and the box shows no hint.
     */
    public static final String EXTRA_HINT = "hint";

    private EditText keywordEdit;
    private GoodsListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        keywordEdit = (EditText) findViewById(R.id.edit_search_keyword);
        keywordEdit.setHint(getIntent().getStringExtra(EXTRA_HINT));
        adapter = new GoodsListAdapter(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_search);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a keyword of only spaces count as empty.
                search(keywordEdit.getText().toString().trim());
            }
        });
    }

    private void search(String keyword) {
        // A blank keyword gets a toast and sends no request.
        if (TextUtils.isEmpty(keyword)) {
            Toast.makeText(this, R.string.search_keyword_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        RequestParams params = new RequestParams();
        params.put("keyword", keyword);
        // Each tap sends a fresh request, and any failure shows the same generic error toast.
        ShopClient.get(this, "goods", params, GoodsPageBean.class, new ShopClient.Callback<GoodsPageBean>() {
            @Override
            public void onSuccess(GoodsPageBean page) {
                adapter.setData(page.getData());
            }

            @Override
            public void onFailure() {
                Toast.makeText(SearchActivity.this, R.string.error_reminder, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
