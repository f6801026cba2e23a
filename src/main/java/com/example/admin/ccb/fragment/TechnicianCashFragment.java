/*
 * Shows the technician's withdrawal records one page at a time. loadData posts the request for
 * pageNo. Every successful reply, whatever its tag, appends rows, advances the page and turns
 * load-more off once the list size equals the reported total. onRefresh empties the list and
 * starts again at page 1.
 */
package com.example.admin.ccb.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.TechnicianCashAdapter;
import com.example.admin.ccb.bean.TechnicianCashBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class TechnicianCashFragment extends RecyclerFragment {

    private List<TechnicianCashBean.listBeans> listBeans;
    private TechnicianCashAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public RecyclerView.Adapter getAdapter() {
        // Rows are kept in this list rather than passed to the adapter's constructor; each reply
        // hands the list over with setNewData.
        listBeans = new ArrayList<>();
        adapter = new TechnicianCashAdapter(R.layout.item_technician_cash);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public void loadData() {
        // Marks more data as available before each request, so load-more stays enabled until a
        // reply shows the list is complete.
        mRecyclerView.loadMoreFinish(false, true);
        HttpParams params = new HttpParams();
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        okPostRequestLogin("1", URLConfig.withdrawList, params, TechnicianCashBean.class,"",false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        swipeRefreshLayout.setRefreshing(false);
        // Incremented before the rows are read, so the next loadData asks for the following page.
        pageNo++;
        TechnicianCashBean technicianCashBean = (TechnicianCashBean) t;
        listBeans.addAll(technicianCashBean.getList());
        adapter.setNewData(listBeans);

        if (listBeans.size() == technicianCashBean.getTotal()) {
            mRecyclerView.loadMoreFinish(false, false);
        } else {
            mRecyclerView.loadMoreFinish(false, true);
        }
    }

    @Override
    public void initListener() {
        mRecyclerView.useDefaultLoadMore();
    }




    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        mRecyclerView.loadMoreFinish(false, true);
        // Cleared before the request so page 1 is not appended to old rows.
        listBeans.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }
}
