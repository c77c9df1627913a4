/*
 * Hosts the app's three main tabs in a ViewPager with a CustomTabLayout, reports app use to the
 * stat SDK, and routes the back key through the shown tab. onCreate starts the SDK, builds the
 * fragments in the order of index_tab_name and opens DdqActivity from a button. onResume and
 * onPause hand the SDK's recording to the TaskPlatform executor instead of running it inline.
 * onKeyDown picks a static key handler by page index.
 */
package com.veltaria.shoppingguide.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;

import com.dalsalin.stat.sdk.db.helper.StatAgent;
import com.dalsalin.stat.sdk.db.helper.StatDataConstruct;
import com.dalsalin.stat.sdk.executor.TaskPlatform;
import com.dataoke.shoppingguide.app528436.R;
import com.veltaria.shoppingguide.adapter.BaseFragmentAdapter;
import com.veltaria.shoppingguide.ui.fragment.base.BaseFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexNineNineFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexPersonalFragment;
import com.veltaria.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;
import com.veltaria.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.veltaria.shoppingguide.ui.widget.tablayout.TabTitleItem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The launcher: the today, nine-nine and personal tabs in a pager, and the entry to the ddq screen.
 */
public class IndexActivity extends FragmentActivity {

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The stat SDK is ready before any fragment shows.
        StatAgent.init(this);
        StatDataConstruct.initStat(this);
        // super.onCreate can recreate saved fragments, so the SDK calls come before it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index);
        String[] tabNames = getResources().getStringArray(R.array.index_tab_name);
        List<BaseFragment> fragments = new ArrayList<>();
        // index_tab_name needs at least three entries, since names 0 to 2 are read directly, and
        // each fragment gets its own tab's name.
        fragments.add(IndexTodayNewsFragment.newInstance(tabNames[0]));
        fragments.add(IndexNineNineFragment.newInstance(tabNames[1]));
        fragments.add(IndexPersonalFragment.newInstance(tabNames[2]));
        List<String> titles = Arrays.asList(tabNames);
        BaseFragmentAdapter pagerAdapter = new BaseFragmentAdapter(getSupportFragmentManager(), this);
        pagerAdapter.setData(titles, fragments);
        viewPager = (ViewPager) findViewById(R.id.index_viewpager);
        // With three pages, a limit of 2 keeps every page alive from any position, so switching
        // tabs doesn't rebuild them.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(pagerAdapter);
        ((CustomTabLayout) findViewById(R.id.index_tab)).setupWithViewPager(viewPager, TabTitleItem.listOf(titles));
        findViewById(R.id.btn_to_ddq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(IndexActivity.this, DdqActivity.class));
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // initAppAction runs each time the activity comes to the front, and storeAppAction runs on
        // each pause, both as tasks on the same executor.
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstruct.initAppAction();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        TaskPlatform.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                StatDataConstruct.storeAppAction();
            }
        });
    }

    /**
     * The shown tab's key handler decides on back first; back that it doesn't take (all but an open
     * popup's) and every other key go on to the activity, which leaves on back.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Keys other than back never reach the tabs' handlers.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        boolean handled;
        // Index 0 is the today tab and 1 is nine-nine; any other index goes to the personal tab.
        switch (viewPager.getCurrentItem()) {
            case 0:
                handled = IndexTodayNewsFragment.handleBackKey(keyCode, event);
                break;
            case 1:
                handled = IndexNineNineFragment.isNotBackKey(keyCode, event);
                break;
            default:
                handled = IndexPersonalFragment.isNotBackKey(keyCode, event);
                break;
        }
        // super runs only when the tab's handler returned false.
        return handled || super.onKeyDown(keyCode, event);
    }
}
