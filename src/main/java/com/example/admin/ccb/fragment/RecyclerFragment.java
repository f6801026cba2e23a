/*
 * Gives list screens one shared layout: a vertical list inside a pull-to-refresh container.
 * initView asks the subclass for its decoration and adapter, then registers this fragment as the
 * refresh listener. immersionInit does nothing here.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseFragment;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

/**
 * Base for list fragments: a pull-to-refresh SwipeMenuRecyclerView. The views are bound before
 * initView, so getAdapter() may use them. Subclasses load and page on their own; onRefresh here
 * stops the spinner.
 */
public abstract class RecyclerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_base_fragment, container, false);
    }

    @Override
    public void initView(View view) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Each run of initView adds one more decoration, so it should run once per created view.
        mRecyclerView.addItemDecoration(getItemDecoration());
        mRecyclerView.setAdapter(getAdapter());
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    /**
     * Called once per initView. The returned adapter becomes the list's adapter.
     */
    public abstract RecyclerView.Adapter getAdapter();

    public abstract RecyclerView.ItemDecoration getItemDecoration();

    @Override
    public void onRefresh() {
        // This only clears the spinner. A subclass that reloads on pull overrides it.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void immersionInit() {

    }
}
