/*
 * Lists a technician's orders one page at a time, optionally filtered by the arguments' "type"
 * value, with row buttons to cancel an order or phone its customer. getData posts the page request
 * under tag "1", and okResponseSuccess appends its rows. A cancellation posts under tag "2", and
 * its success reloads from page one. onResume and onRefresh both clear the rows and restart at
 * page 1, so the list is rebuilt each time the screen returns.
 */
package com.example.admin.ccb.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.TechnicianOrderAdapter;
import com.example.admin.ccb.bean.TechnicianOrderList;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.PermissionHelper;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TechnicianOrderFragment extends RecyclerFragment {

    /**
     * Created in getAdapter; rows are added here and passed to the adapter with setNewData.
     */
    private List<TechnicianOrderList.listBean> list;
    private TechnicianOrderAdapter adapter;
    private int pageNo = 1;
    private int pageSize = 10;

    /**
     * If the bundle is null, no arguments are set, so getData sends no orderState filter.
     */
    public static TechnicianOrderFragment newInstance(Bundle bundle) {
        TechnicianOrderFragment fragment = new TechnicianOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        list = new ArrayList<>();
        adapter = new TechnicianOrderAdapter(R.layout.item_technician_order, mContext);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public void initView(View view) {
        super.initView(view);

        // Each scroll to the bottom asks for the page in pageNo, which the previous success has
        // already advanced.
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.technician_order_action2:
                        cancelOrder(position);
                        break;
                    // The phone number comes from the same row the button belongs to.
                    case R.id.technician_order_action3:
                        call(list.get(position).getMobile());
                        break;
                }
            }
        });

    }

    /**
     * 拨打电话
     */
    private void call(final String mobile) {
        // The call intent is built and started only after the phone permission is granted;
        // ACTION_CALL dials at once rather than opening the dialer.
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            @SuppressLint("MissingPermission")
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getData() {

        HttpParams params = new HttpParams();

        // A non-null arguments bundle must contain "type", since toString is called on its value
        // directly.
        Bundle bundle = getArguments();
        if (bundle != null) {
            params.put("orderState", bundle.get("type").toString());
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        // The list is fetched with okPostRequest, while cancellation uses okPostRequestLogin.
        okPostRequest("1", URLConfig.technicianOrderList, params, TechnicianOrderList.class, "获取中", true);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what){

            case "1":
                swipeRefreshLayout.setRefreshing(false);
                pageNo++;
                TechnicianOrderList orderPage = (TechnicianOrderList) t;
                // Rows are only appended here; the list is emptied in onRefresh before the request
                // goes out.
                list.addAll(orderPage.getList());
                adapter.setNewData(list);
                if (list.size() == orderPage.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            case "2":
                onRefresh();
                break;
        }
    }

    @Override
    public void initListener() {

    }


    @Override
    public void onRefresh() {
        // Load-more is re-enabled and the list cleared before page 1 is requested, so the page 1
        // reply starts a fresh list.
        mRecyclerView.loadMoreFinish(false, true);
        pageNo = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        getData();
    }

    /**
     * 取消订单
     */
    private void cancelOrder(int position){

        HttpParams params = new HttpParams();
        // Sends only the order id, under tag "2"; on success okResponseSuccess reloads from page
        // 1.
        params.put("orderId",list.get(position).getId());
        okPostRequestLogin("2", URLConfig.technicianOrderCancel, params, null,"取消中...",true);
    }


}
