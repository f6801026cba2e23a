/*
 * Shows a paged list of share services, optionally narrowed to one technician, and opens the
 * preparation screen for a tapped service. initView sets up paging and wires load-more and item
 * clicks. loadData builds each request from the arguments and the current page. okResponseSuccess
 * appends each returned page to list and decides whether more can load, and onRefresh clears the
 * list and starts again from page 1.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.ShareServicePrepareActivty;
import com.example.admin.ccb.adapter.ShareServiceAddapter;
import com.example.admin.ccb.bean.ShareServiceBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareServiceFragment extends RecyclerFragment {

    private ShareServiceAddapter adapter;
    /**
     * Pages gathered since the last refresh. The list is passed to the adapter after each page, so
     * click positions index into it.
     */
    private List<ShareServiceBean.ListBean> list;
    private int page;
    private int pageSize;

    public static ShareServiceFragment newInstance(Bundle bundle) {
        ShareServiceFragment fragment = new ShareServiceFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        list = new ArrayList<>();
        adapter = new ShareServiceAddapter(R.layout.item_share_shareservice_list);
        return adapter;
    }

    @Override
    public void initView(View view) {
        // Paging starts at page 1 with 10 items per request. These values are set before the base
        // initView runs.
        page = 1;
        pageSize = 10;
        super.initView(view);
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ShareServicePrepareActivty.create(mContext, list.get(position));
            }
        });
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public void loadData() {
        HttpParams params = new HttpParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // toString accepts "type" stored as any type, but the key must be present whenever
            // arguments exist.
            params.put("serviceType", bundle.get("type").toString());
            // Bundle.getInt gives 0 for a missing or non-int value, so technicianId is sent only
            // when a non-zero int was stored.
            if (bundle.getInt("technicianId") != 0)
                params.put("technicianId", String.valueOf(bundle.get("technicianId")));
        }
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        okPostRequest("1", URLConfig.serviceList, params, ShareServiceBean.class, "获取中", true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                swipeRefreshLayout.setRefreshing(false);
                // page goes up only after a page arrives, so a failed request asks for the same
                // page again on the next load-more.
                page++;
                ShareServiceBean shareServiceBean = (ShareServiceBean) t;
                list.addAll(shareServiceBean.getList());
                adapter.setNewData(list);
                // Load-more stays on until the gathered size matches the server total. For
                // example, a total of 12 stops after two pages (10+2).
                if (list.size() == shareServiceBean.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRefresh() {
        mRecyclerView.loadMoreFinish(false, true);
        // Clearing the list before the request keeps the reload from appending to old rows.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }
}
