/*
 * Lists the bill entries of one purchased service card, paging with load-more and resetting on
 * pull-to-refresh. loadData posts cardOrderId, pageNo and pageSize. Each success advances pageNo,
 * appends to list and tells the recycler view whether more pages remain. The adapter and the
 * refresh handler share list, so refresh clears it and restarts from page 1.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.CardOrderBill;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务卡明细：一张已购服务卡(cardOrderId)的账单
 */
public class ShareServiceCardInfo extends RecyclerViewBaseActivity {

    private BaseQuickAdapter<CardOrderBill.ListBean, BaseViewHolder> adapter;
    private List<CardOrderBill.ListBean> list;
    /**
     * The next page to request. It starts at 1 and is bumped only after a successful response.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static void create(Context context, int id) {
        Intent intent = new Intent(context, ShareServiceCardInfo.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // list is created here, so getAdapter must run before any response or refresh, since both
        // use it.
        list = new ArrayList<>();
        adapter = new BaseQuickAdapter<CardOrderBill.ListBean, BaseViewHolder>(R.layout.card_bill_item) {
            @Override
            protected void convert(BaseViewHolder helper, CardOrderBill.ListBean item) {
                helper.setText(R.id.card_bill_name, item.getServiceName())
                        .setText(R.id.card_bill_time, item.getCreatedTime());
            }
        };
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
        return "服务卡明细";
    }

    @Override
    protected void initData() {
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        // A missing id extra sends cardOrderId 0.
        params.put("cardOrderId", getIntent().getIntExtra("id", 0));
        params.put("pageNo", pageNo);
        params.put("pageSize", pageSize);
        // Request tag "1" is the only one issued here, so okResponseSuccess treats every response
        // as a CardOrderBill page.
        okPostRequestLogin("1", URLConfig.cardOrderBillList, params, CardOrderBill.class, "", false);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
        swipeRefreshLayout.setRefreshing(false);
        // pageNo grows only on success, so after a failed request the next load-more asks for the
        // same page again.
        pageNo++;
        CardOrderBill bill = (CardOrderBill) response;
        list.addAll(bill.getList());
        adapter.setNewData(list);
        // The first flag is true when nothing is listed. The second stays true while fewer items
        // are held than the server total. With a total of 23, two pages give 20 < 23, so load-more
        // stays on; after the third page 23 is not below 23, so it stops.
        mRecyclerView.loadMoreFinish(list.isEmpty(), list.size() < bill.getTotal());
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onRefresh() {
        // The page and the list are reset before the request, so the first page replaces what was
        // shown instead of extending it.
        pageNo = 1;
        list.clear();
        loadData();
    }
}
