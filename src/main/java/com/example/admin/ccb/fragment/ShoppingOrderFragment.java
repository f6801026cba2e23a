/*
 * Shows the user's shop orders one page at a time, optionally filtered by an order state taken
 * from the arguments' "type" value. Each row's buttons trigger an action chosen by that order's
 * state code. getData posts the page request, and okResponseSuccess routes every reply by its tag:
 * "1" merges a list page, "2" (a cancellation) reloads from page one, and "4" (a confirmed
 * receipt) drops the saved row. The row list is shared by the fragment and the adapter, so it is
 * changed in place and handed back with setNewData. onResume and pull-to-refresh both restart from
 * page one.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.GoodsEvaluateActivity;
import com.example.admin.ccb.activity.HtmlActivity;
import com.example.admin.ccb.activity.ShoppingOrderInfoActivity;
import com.example.admin.ccb.adapter.ShoppingOrderAdapter;
import com.example.admin.ccb.bean.ShoppingOrderListBean;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class ShoppingOrderFragment extends RecyclerFragment implements BaseQuickAdapter.OnItemClickListener, ShoppingOrderAdapter.OnItemClickListener {

    private String type;

    /**
     * Created in getAdapter and passed to the adapter, so this same list backs the rows on screen;
     * clearing it or removing from it changes what is shown.
     */
    private List<ShoppingOrderListBean.ListBean> listBeans;
    private ShoppingOrderAdapter adapter;
    /**
     * Next page to request, starting at 1. It is incremented on each list reply and reset to 1 by
     * onRefresh; the value 1 also tells okResponseSuccess to drop the old rows.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Row index saved when receipt is confirmed and read back when the "4" reply arrives, so that
     * row can be removed. The listener's own position parameter shadows it, hence the qualified
     * assignment.
     */
    private int position;

    /**
     * Last page reply; its total is compared with the list size to decide whether more pages
     * exist.
     */
    private ShoppingOrderListBean shoppingOrderListBean;

    /**
     * If the bundle is null, no arguments are set and getData requests every state without an
     * orderState filter.
     */
    public static ShoppingOrderFragment newInstance(Bundle bundle) {
        ShoppingOrderFragment newsFragment = new ShoppingOrderFragment();
        if (bundle != null) {
            newsFragment.setArguments(bundle);
        }
        return newsFragment;
    }


    @Override
    public void initView(View view) {
        // adapter is used right after super.initView, so getAdapter must already have run by then.
        super.initView(view);
        // Login token read once; it is appended as tokenId to the logistics page URLs opened
        // below.
        final String token = SPUtils.get(mContext, Config.TOKEN, "").toString();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()) {
                    // The row has three buttons whose meaning depends on the order state; the
                    // first button does nothing for any of the listed states.
                    case R.id.shopping_order_action1:
                        switch (listBeans.get(position).getOrderState()) {
                            //待付款
                            case "00":
                                break;
                            //待发货
                            case "01":
                                break;
                            //待收货
                            case "02":
                                break;
                            //待评价
                            case "03":
                                break;
                            //已收货
                            case "05":
                                break;
                            //已取消
                            case "06":
                                break;
                        }
                        break;
                    case R.id.shopping_order_action2:
                        // The second button cancels an unpaid order and opens the logistics page
                        // for states "02" and "03"; the other states do nothing.
                        switch (listBeans.get(position).getOrderState()) {
                            //待付款
                            case "00":
                                //取消订单
                                cancel(listBeans.get(position).getId());
                                break;
                            //待发货
                            case "01":
                                break;
                            //待收货
                            case "02":
                                Log.e("123", URLConfig.BASEURL + "/bgVipOrder/logisticsList.htm?orderId=" + listBeans.get(position).getId());
                                HtmlActivity.create(mContext, URLConfig.BASEURL + "/bgVipOrder/logisticsList.htm?orderId=" + listBeans.get(position).getId() + "&tokenId=" + token);
                                break;
                            //待评价
                            case "03":
                                HtmlActivity.create(mContext, URLConfig.BASEURL + "/bgVipOrder/logisticsList.htm?orderId=" + listBeans.get(position).getId() + "&tokenId=" + token);
                                break;
                            //已收货
                            case "05":
                                break;
                            //已取消
                            case "06":
                                break;
                        }
                        break;
                    case R.id.shopping_order_action3:
                        // Third button: an unpaid order opens its details, "02" asks to confirm
                        // receipt, "03" opens the evaluation screen with the order's goods, and
                        // "05" opens the logistics page.
                        switch (listBeans.get(position).getOrderState()) {
                            //待付款
                            case "00":
                                ShoppingOrderInfoActivity.create(mContext, listBeans.get(position).getId());
                                break;
                            //待发货
                            case "01":
                                break;
                            //待收货
                            case "02":
                                // Stored before the dialog opens so the later "4" reply knows
                                // which row to drop.
                                ShoppingOrderFragment.this.position = position;
                                shouhuo(listBeans.get(position));
                                break;
                            //待评价
                            case "03":
                                GoodsEvaluateActivity.create(mContext, listBeans.get(position).getBgVipOrderGoodsVo(), listBeans.get(position).getId());
                                break;
                            //已收货
                            case "05":
                                HtmlActivity.create(mContext, URLConfig.BASEURL + "/bgVipOrder/logisticsList.htm?orderId=" + listBeans.get(position).getId() + "&tokenId=" + token);
                                break;
                            //已取消
                            case "06":
                                break;
                        }
                        break;
                    case R.id.shopping_order_goods:
                        ShoppingOrderInfoActivity.create(mContext, listBeans.get(position).getId());

                        break;
                }
            }
        });

    }

    /**
     * Only the "确认" button posts state "03" for the order under tag "4"; the other button just
     * closes the dialog and sends nothing.
     */
    private void shouhuo(final ShoppingOrderListBean.ListBean listBean) {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认收货？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确认", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
                HttpParams params = new HttpParams();
                params.put("id", listBean.getId());
                params.put("orderState", "03");
                okPostRequestLogin("4", URLConfig.updateOrderState, params, null, "收货中...", true);

            }
        }, false);
    }


    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        onRefresh();
    }

    private void getData() {

        HttpParams params = new HttpParams();

        // A non-null arguments bundle must carry a "type" value, since toString is called on it
        // directly.
        Bundle bundle = getArguments();
        if (bundle != null) {
            params.put("orderState", bundle.get("type").toString());
        }
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);

        // Tag "1" sends the reply to the list branch of okResponseSuccess.
        okPostRequestLogin("1", URLConfig.querybgVipOrderList, params, ShoppingOrderListBean.class, "获取中...", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // Page 1 means a refresh, so old rows are dropped only when the new page arrives
                // and stay visible while the request runs.
                if (pageNo == 1) {
                    listBeans.clear();
                }
                pageNo++;
                swipeRefreshLayout.setRefreshing(false);
                shoppingOrderListBean = (ShoppingOrderListBean) t;
                // Rows with more than one goods item get orderType 2; rows with one item or none
                // get 1.
                for (int i = 0; i < shoppingOrderListBean.getList().size(); i++) {
                    if (shoppingOrderListBean.getList().get(i).getBgVipOrderGoodsVo().size() > 1) {
                        shoppingOrderListBean.getList().get(i).setOrderType(2);
                    } else {
                        shoppingOrderListBean.getList().get(i).setOrderType(1);
                    }
                }
                listBeans.addAll(shoppingOrderListBean.getList());
                adapter.setNewData(listBeans);
                // With a total of 25 and a page size of 10, the list grows to 10, 20, then 25;
                // only at 25 is load-more switched off (second argument false). The check is an
                // exact equality.
                if (listBeans.size() == shoppingOrderListBean.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            case "2":
                onRefresh();
                break;
            case "4":
                // Uses the position saved when receipt was confirmed; the row leaves this list
                // because its state has changed.
                listBeans.remove(position);
                adapter.setNewData(listBeans);
                break;
        }
    }

    @Override
    protected void okResponseFinish(String flag) {
        super.okResponseFinish(flag);
        // Stops the refresh spinner whether the request succeeded or failed.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void immersionInit() {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The list must exist before the adapter is built around it and before any reply arrives.
        listBeans = new ArrayList<>();
        adapter = new ShoppingOrderAdapter(listBeans, mContext, this);
        // Load-more starts enabled with "has more" set, so the first scroll to the bottom calls
        // getData.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                getData();
            }
        });
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ShoppingOrderInfoActivity.create(mContext, listBeans.get(position).getId());
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Re-enables auto load-more, which may have been switched off when the last page was
        // reached, then restarts at page 1.
        mRecyclerView.setAutoLoadMore(true);
        pageNo = 1;
        getData();
    }

    /**
     * 取消订单
     */
    private void cancel(final int id) {
        // Only the "确定" button posts state "06" under tag "2"; its success reply reloads the list
        // from page one.
        DialogUtils.showDialogForIosStyle(mContext, "提示", "确认取消订单吗？", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.dissmissDialog();
                HttpParams params = new HttpParams();
                params.put("id", id);
                params.put("orderState", "06");
                okPostRequestLogin("2", URLConfig.updateOrderState, params, null, "取消中...", true);
            }
        }, true);
    }


    @Override
    public void onMoreItemClick(int position) {
        // Both the item click and the adapter's own row callback open the order details for that
        // row's id.
        ShoppingOrderInfoActivity.create(mContext, listBeans.get(position).getId());
    }
}
