/*
 * Lists the technician's income records in pages of 10. loadData posts the current pageNo. Every
 * successful reply, whatever its tag, appends rows, advances the page and turns off load-more once
 * the list size reaches the reported total. onRefresh clears the rows, re-enables load-more and
 * reloads page 1.
 */
package com.example.admin.ccb.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.TechnicianIncomeAdapter;
import com.example.admin.ccb.bean.TechnicianIncomeBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class TechnicianIncomeFragment extends RecyclerFragment {

    private List<TechnicianIncomeBean.listBeans> listBeans;
    private TechnicianIncomeAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;

    @Override
    public RecyclerView.Adapter getAdapter() {
        listBeans = new ArrayList<>();
        adapter = new TechnicianIncomeAdapter(R.layout.item_technician_income);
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

        HttpParams params = new HttpParams();
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        okPostRequestLogin("1", URLConfig.incomeList, params, TechnicianIncomeBean.class,"",false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        swipeRefreshLayout.setRefreshing(false);
        pageNo++;
        TechnicianIncomeBean technicianIncomeBean = (TechnicianIncomeBean) t;
        // Rows are appended, not replaced, so page 1 depends on the clear done in onRefresh.
        listBeans.addAll(technicianIncomeBean.getList());
        adapter.setNewData(listBeans);

        // With a total of 15 and pages of 10, the first reply leaves 10 rows and keeps load-more
        // on; the second reaches 15 and turns it off.
        if (listBeans.size() == technicianIncomeBean.getTotal()) {
            mRecyclerView.loadMoreFinish(false, false);
        } else {
            mRecyclerView.loadMoreFinish(false, true);
        }

    }

    @Override
    public void initListener() {

    }




    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        mRecyclerView.loadMoreFinish(false, true);
        // Cleared and redrawn before loading so old rows do not stay on screen during the request.
        listBeans.clear();
        adapter.notifyDataSetChanged();
        loadData();
    }
}
