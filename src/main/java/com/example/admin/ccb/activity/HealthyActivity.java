/*
 * Shows the user's health figures in a header above a two-column grid of products, loaded page by
 * page from HealthProductsManageList. Both onResume and a pull-to-refresh reset pageNo to 1 and
 * empty the shared list before requesting. Each successful response advances pageNo, appends its
 * items and decides whether more pages can load. The header's right text opens
 * RegisterHealthyActivity with the current figures, or with zeros when the response is null.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.HealthyAdapter;
import com.example.admin.ccb.bean.HealthyBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.HealthyHeader;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class HealthyActivity extends RecyclerViewBaseActivity {
    private int pageNo = 1;
    private int pageSize = 10;
    private HealthyAdapter adapter;
    private HealthyHeader healthyHeader;
    private List<HealthyBean.IndexListBean> list;
    private HealthyBean healthyBean;

    /**
     * Besides returning the adapter, this sets the grid layout and creates the list that onResume,
     * onRefresh and the response handler all share.
     */
    @Override
    public RecyclerView.Adapter getAdapter() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        list = new ArrayList<>();
        adapter = new HealthyAdapter(R.layout.item_home_good_info, mContext);
        healthyHeader = new HealthyHeader(mContext);
        adapter.setHeaderView(healthyHeader);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        mHeader.showRightSpace(true);
        mHeader.getRightTextView().setText("编辑");

        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                // The clicked position indexes the shared list, which holds every page loaded so
                // far.
                intent.putExtra("data", list.get(position).getId());
                startActivity(intent);
            }
        });
    }


    /**
     * Re-enables auto load more, because a previous full load may have turned it off.
     */
    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNo = 1;
        mRecyclerView.setAutoLoadMore(true);
        list.clear();
        adapter.setNewData(list);
        getData();
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public String getTitleString() {
        return "健康";
    }

    /**
     * Each time the screen becomes visible, it reloads from page 1 with an emptied list.
     */
    @Override
    protected void onResume() {
        super.onResume();
        pageNo = 1;
        list.clear();
        adapter.setNewData(list);
        getData();
    }

    private void getData() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("pageNo", pageNo);
        httpParams.put("pageSize", pageSize);
        // Tagged "1"; the response arrives in okResponseSuccess already converted to a
        // HealthyBean.
        okPostRequestLogin("1", URLConfig.HealthProductsManageList, httpParams, HealthyBean.class, "", false);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        swipeRefreshLayout.setRefreshing(false);
        healthyBean = (HealthyBean) t;
        // pageNo advances even when the bean is null.
        pageNo++;
        if (healthyBean != null) {
            // Units are appended to the raw numbers, so a stature of 170.0 shows as "170.0cm".
            healthyHeader.initData(healthyBean.getStature() + "cm", healthyBean.getWeight() + "kg", healthyBean.getBloodPressure() + "mmHG"
                    , healthyBean.getDiya() + "mmHG", healthyBean.getMedicalHistory());
            // The click handler is replaced on every page, so it always carries the latest bean's
            // figures.
            mHeader.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RegisterHealthyActivity.create(mContext, healthyBean.getWeight(), healthyBean.getStature(), healthyBean.getBloodPressure(), healthyBean.getDiya(), healthyBean.getMedicalHistory(), 1);
                }
            });
            list.addAll(healthyBean.getIndexList());
            adapter.setNewData(list);
            // Example with total 25 and pageSize 10: after each page the list holds 10, 20, then
            // 25 items, so more-available is true, true, then false.
            mRecyclerView.loadMoreFinish(false, list.size() < healthyBean.getTotal());
            // Auto loading stops only when the count equals total exactly.
            if (list.size() == healthyBean.getTotal()) {
                mRecyclerView.setAutoLoadMore(false);
            }
        } else {
            mHeader.getRightTextView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With no health data, the edit screen opens with zero values and an empty
                    // history.
                    RegisterHealthyActivity.create(mContext, 0.0, 0.0, 0.0, 0.0, "", 1);
                }
            });
        }

    }

    @Override
    protected void okResponseFinish(String flag) {
        super.okResponseFinish(flag);
        // The refresh spinner is also stopped here, whether or not the request succeeded.
        swipeRefreshLayout.setRefreshing(false);
    }

    public static void create(Context context) {
        Intent intent = new Intent(context, HealthyActivity.class);
        context.startActivity(intent);
    }
}
