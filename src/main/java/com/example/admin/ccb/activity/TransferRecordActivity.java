/*
 * Paged list of points transfer records, shown in the RecyclerView from RecyclerViewBaseActivity.
 * loadData posts the current page number and size. okResponseSuccess appends the page to list,
 * hands the list to the adapter, and turns load-more on or off by comparing the loaded count with
 * the server total. Pull-to-refresh resets to page one, so the next response clears the list
 * before adding rows.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.TransferRecordAdapter;
import com.example.admin.ccb.bean.TransferRecordBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.SpacesItemDecoration;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 转让记录
 */

public class TransferRecordActivity extends RecyclerViewBaseActivity {
    public static void open(Context context) {
        Intent intent = new Intent(context, TransferRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * The next page to request. It starts at 1 and grows by one after each successful load.
     */
    private int pageNo;
    private int pageSize;
    private List<TransferRecordBean.ListBean> list;
    private TransferRecordAdapter mTransferRecordAdapter;

    @Override
    protected void initView() {
        super.initView();
        // Enables load-more without marking the data empty, so scrolling to the end calls
        // loadData.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the next response clear the old rows before adding the new
                // ones.
                pageNo = 1;
                mRecyclerView.loadMoreFinish(false, true);
                loadData();
            }
        });
    }

    @Override
    protected void initData() {
        pageNo = 1;
        // The page size stays 10 for every request, including load-more and refresh.
        pageSize = 10;
        list = new ArrayList<>();
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // The reply is parsed as TransferRecordBean, which okResponseSuccess casts t back to.
        okPostRequestLogin("2", URLConfig.bgSelectIntegralAuditList, params, TransferRecordBean.class, "获取中...", true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "2":
                // Stops the refresh spinner after every load, whether it came from the first load,
                // a refresh or load-more.
                swipeRefreshLayout.setRefreshing(false);
                if (pageNo == 1) {
                    list.clear();
                }
                // Incremented before the rows are added, so the next loadData asks for the
                // following page.
                pageNo++;
                TransferRecordBean transferRecordBean = (TransferRecordBean) t;
                list.addAll(transferRecordBean.getList());
                mTransferRecordAdapter.setNewData(list);
                // With a total of 25 and a page size of 10, list holds 10, 20 and then 25 rows
                // after pages 1, 2 and 3. Only the third reply turns load-more off.
                if (list.size() == transferRecordBean.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Kept in a field because okResponseSuccess pushes each page into this adapter.
        mTransferRecordAdapter = new TransferRecordAdapter();
        return mTransferRecordAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // The spacing between rows comes from the dp10 dimension, cast to whole pixels.
        return new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp10));
    }

    @Override
    public String getTitleString() {
        return "转让记录";
    }


}
