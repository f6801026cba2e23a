/*
 * Shows a paged list of the user's service orders, filtered by the order state passed as "type".
 * Each order can be called, paid, evaluated, cancelled or opened for details. All list setup
 * happens in getAdapter, so that method needs mRecyclerView ready. Paging requests go through
 * getData, and loadData does nothing. onResume calls onRefresh, so each time the fragment resumes,
 * page resets to 1, the list empties and the first page is requested. Replies tagged "1" append a
 * page, and "2" confirms a cancellation and triggers the same full reload.
 */
package com.example.admin.ccb.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.SharePrepareInfoActivity;
import com.example.admin.ccb.activity.ShareServiceEvaluateActivity;
import com.example.admin.ccb.activity.ShareServiceOrderPay;
import com.example.admin.ccb.adapter.ShareServiceOrderAdapter;
import com.example.admin.ccb.bean.ShareServiceOrderBean;
import com.example.admin.ccb.bean.ShareServicePrepareInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.PermissionHelper;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShareServiceOrderFragment extends RecyclerFragment {
    /**
     * Orders loaded since the last refresh. The adapter positions used by every click handler
     * index into this list.
     */
    private List<ShareServiceOrderBean.ListBean> lists;
    private ShareServiceOrderAdapter adapter;
    /**
     * Not set before the first request here; onRefresh, reached from onResume, sets it to 1.
     */
    private int page;
    private int pageSize;

    public static ShareServiceOrderFragment newInstance(Bundle bundle) {
        ShareServiceOrderFragment fragment = new ShareServiceOrderFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        lists = new ArrayList<>();
        adapter = new ShareServiceOrderAdapter(R.layout.item_share_service_order);
        pageSize = 10;
        // Requires mRecyclerView to be bound before getAdapter is called, since load-more is set
        // up here.
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });


        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.share_service_order_user_call://电话
                        call(lists.get(position).getMobile());
                        break;
                    case R.id.share_service_order_user_action://操作
                        // Order state "20" opens the evaluation screen and "10" opens payment. Any
                        // other state makes the action button do nothing.
                        if (lists.get(position).getOrderState().equals("20")) {
                            ShareServiceEvaluateActivity.create(mContext, lists.get(position));
                        } else if (lists.get(position).getOrderState().equals("10")) {
                            // The payment screen takes a ShareServicePrepareInfo, so one is built
                            // from the order's id, total and card list.
                            ShareServicePrepareInfo prepareInfo = new ShareServicePrepareInfo();
                            prepareInfo.setId(lists.get(position).getId());
                            prepareInfo.setSumMoney(lists.get(position).getSumMoney());
                            prepareInfo.setCardList(lists.get(position).getCardList());
                            ShareServiceOrderPay.create(mContext, prepareInfo);
                        }
                        break;
                    case R.id.share_service_order_cancel://取消
                        // Cancelling needs confirmation. Only the confirm button sends the cancel
                        // request, under tag "2"; when that succeeds, the list is reloaded.
                        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认取消订单吗？", "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dissmissDialog();
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dissmissDialog();
                                HttpParams params = new HttpParams();
                                params.put("orderId", lists.get(position).getId());
                                okPostRequestLogin("2", URLConfig.serviceOrderCancel, params, null, "", false);
                            }
                        }, false);
                        break;
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the row itself, rather than a child view, opens the order details by
                // order id.
                SharePrepareInfoActivity.create(mContext, lists.get(position).getId());
            }
        });
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // No custom drawable is set, so the divider uses its default look.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        return dividerItemDecoration;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
    }

    /**
     * 点击拨打电话
     */
    private void call(final String mobile) {
        // The call starts only after PermissionHelper reports that phone permission was granted.
        // ACTION_CALL then dials the order's mobile number directly.
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {//授权后执行的事件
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
        // Reloads on every resume, so coming back from the payment, evaluation or details screens
        // shows freshly fetched orders.
        onRefresh();
    }

    private void getData() {
        HttpParams params = new HttpParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The "type" argument is sent as orderState. Without arguments, no state filter is
            // sent.
            params.put("orderState", bundle.get("type").toString());
        }
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        okPostRequestLogin("1", URLConfig.serviceOrderList, params, ShareServiceOrderBean.class, "", false);
    }

    @Override
    public void loadData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                swipeRefreshLayout.setRefreshing(false);
                // page goes up only after a page arrives, so a failed load-more asks for the same
                // page again.
                page++;
                ShareServiceOrderBean shareServiceOrderBean = (ShareServiceOrderBean) t;
                lists.addAll(shareServiceOrderBean.getList());
                adapter.setNewData(lists);
                // Load-more stops once the count equals the server total. For example, a total of
                // 10 stops after the first page.
                if (lists.size() == shareServiceOrderBean.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            case "2":
                // A successful cancel reloads from page 1, so the order list is fetched again from
                // the start.
                onRefresh();
                break;
        }
    }


    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();

        mRecyclerView.loadMoreFinish(false, true);
        page = 1;
        lists.clear();
        // Calling setNewData with the emptied list clears the rows before the first page arrives.
        adapter.setNewData(lists);
        getData();
    }
}
