/*
 * Lists the user's service-card orders ten per page and opens a card's detail screen on tap.
 * initData sets the paging state, wires load-more and fires the first request. onRefresh empties
 * the list and starts again from page 1. Each successful response appends to the shared list and
 * uses the server total to decide whether further pages should load automatically.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.MyShareServiceCardAdapter;
import com.example.admin.ccb.bean.MyShareCardBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyServiceCardActivity extends RecyclerViewBaseActivity {

    private MyShareServiceCardAdapter adapter;
    private List<MyShareCardBean.listBean> list;
    /**
     * Both fields stay 0 until initData or onRefresh sets them, so loadData must not run before
     * one of those.
     */
    private int pageNo;
    private int pageSize;


    public static void create(Context context) {
        Intent intent = new Intent(context, MyServiceCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        list = new ArrayList<>();
        adapter = new MyShareServiceCardAdapter(R.layout.item_my_shareservice_card, mContext);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public String getTitleString() {
        return "我的服务卡";
    }

    @Override
    protected void initData() {
        pageNo = 1;
        pageSize = 10;
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        // Requests the first page; later pages come from the load-more listener registered above.
        loadData();

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from list, which is the same instance given to the adapter, so each
                // position maps straight to an order.
                ShareServiceCardInfo.create(mContext, list.get(position).getId());
            }
        });
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        okPostRequestLogin("1", URLConfig.serviceCardOrderList, params, MyShareCardBean.class, "", false);
    }

    @Override
    protected void initList() {

    }


    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
        swipeRefreshLayout.setRefreshing(false);
        // pageNo is incremented unconditionally, so each success moves on to the next page even if
        // that page came back empty.
        pageNo++;
        MyShareCardBean myShareCardBean = (MyShareCardBean) response;
        list.addAll(myShareCardBean.getList());
        adapter.setNewData(list);
        // hasMore is list.size() < total. Example: with a total of 12, page one gives 10 < 12.
        // Page two brings the size to 12, which reports no more pages and turns auto load off
        // below.
        mRecyclerView.loadMoreFinish(false, list.size() < myShareCardBean.getTotal());
        if (myShareCardBean.getTotal() == list.size()) {
            mRecyclerView.setAutoLoadMore(false);
        }
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        pageSize = 10;
        // The list is cleared in place rather than replaced because the adapter holds this same
        // instance. notifyDataSetChanged shows the empty state before the new page arrives.
        list.clear();
        adapter.notifyDataSetChanged();
        // Re-enables the auto load that okResponseSuccess turned off once the total was reached.
        mRecyclerView.setAutoLoadMore(true);
        loadData();
    }
}
