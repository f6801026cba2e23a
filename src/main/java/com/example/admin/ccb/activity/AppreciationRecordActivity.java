/*
 * Shows a paged list of point-up records from the server that grows as the user scrolls and starts
 * over on pull-to-refresh. initData posts the current pageNo and pageSize, and okResponseSuccess
 * appends the returned page to list, advances pageNo and tells the recycler whether more pages
 * remain. onRefresh empties list and resets the page before fetching again. The adapter field is
 * assigned only in getAdapter, so onRefresh and okResponseSuccess need getAdapter to have run
 * first.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.ApprecationRecordAdapter;
import com.example.admin.ccb.bean.PointUpBean;
import com.example.admin.ccb.bean.PointUpBeanList;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.SpacesItemDecoration;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class AppreciationRecordActivity extends RecyclerViewBaseActivity {

    private ApprecationRecordAdapter mApprecationRecordAdapter;

    public static void open(Context context) {
        Intent intent = new Intent(context, AppreciationRecordActivity.class);
        context.startActivity(intent);
    }

    /**
     * Holds every page loaded so far; the whole list, not just the new page, is handed to the
     * adapter after each response.
     */
    private List<PointUpBean> list = new ArrayList<>();
    /**
     * pageNo is the next page to request, starting at 1, and advances only on a successful
     * response, so after a failed request the same page is asked for again.
     */
    private int pageNo = 1, pageSize = 10;

    @Override
    public RecyclerView.Adapter getAdapter() {
        mApprecationRecordAdapter = new ApprecationRecordAdapter();
        return mApprecationRecordAdapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // The second argument being true marks more data as available, so the first scroll to the
        // bottom can trigger a load.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        okPostRequestLogin("1", URLConfig.BgPointUpList, params, PointUpBeanList.class, "", false);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        if (list != null) {
            list.clear();
            mApprecationRecordAdapter.notifyDataSetChanged();
        }
        // Auto load-more is switched back on here, since it may have been stopped by an earlier
        // page reaching the total.
        mRecyclerView.setAutoLoadMore(true);
        initData();
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        PointUpBeanList pointUpBeanList = (PointUpBeanList) t;
        // After page 1 arrives pageNo becomes 2, so the next scroll requests page 2.
        pageNo++;
        swipeRefreshLayout.setRefreshing(false);
        list.addAll(pointUpBeanList.getList());
        mApprecationRecordAdapter.setNewData(list);
        // With a total of 25 and pageSize 10, list holds 10, 20 and then 25 items, and only at 25
        // does loading stop.
        if(list.size() == pointUpBeanList.getTotal()){
            mRecyclerView.loadMoreFinish(false, false);
        }else{
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        return new SpacesItemDecoration((int) getResources().getDimension(R.dimen.dp10));
    }

    @Override
    public String getTitleString() {
        return "升值记录";
    }
}
