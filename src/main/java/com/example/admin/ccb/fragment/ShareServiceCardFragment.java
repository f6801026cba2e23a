/*
 * Shows a paged list of service cards for one service type and starts buying a card. getAdapter
 * creates the list and adapter. initView reads the type from the arguments and wires up load-more
 * and the item-child clicks, and loadData requests the page held in page. Replies arrive in
 * okResponseSuccess, keyed by request tag: "1" appends a page and updates the load-more state, and
 * "2" carries a new order id that opens the payment screen for the card tapped earlier. onRefresh
 * resets paging and reloads from the first page.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.ShareServiceCardPay;
import com.example.admin.ccb.adapter.ShareServiceCardAdapter;
import com.example.admin.ccb.bean.ShareServiceCardList;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareServiceCardFragment extends RecyclerFragment {
    /**
     * Service type read from the "type" argument and sent as serviceType with each list request.
     */
    private int type;
    private ShareServiceCardAdapter adapter;
    /**
     * Holds every page loaded since the last refresh. setNewData hands it to the adapter after
     * each page, so adapter positions index into it.
     */
    private List<ShareServiceCardList.ListBean> list;
    /**
     * Next page number to request. It starts at 1 in initView and onRefresh and goes up only when
     * a page arrives.
     */
    private int page;
    private int pageSize;
    /**
     * Row whose pay button was tapped, kept so that the order reply (tag "2") can look up the same
     * card.
     */
    private int position;

    public static ShareServiceCardFragment newInstance(Bundle bundle) {
        ShareServiceCardFragment fragment = new ShareServiceCardFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        list = new ArrayList<>();
        adapter = new ShareServiceCardAdapter(R.layout.item_share_service_card, mContext);
        return adapter;
    }

    @Override
    public void initView(View view) {
        super.initView(view);
        page = 1;
        pageSize = 10;
        // Requires the arguments to hold an Integer under "type"; the cast fails otherwise.
        type = (Integer) getArguments().get("type");
        mRecyclerView.loadMoreFinish(false, true);
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Stops the pull-to-refresh spinner so that it is not shown while the next page
                // loads.
                swipeRefreshLayout.setRefreshing(false);
                loadData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ShareServiceCardFragment.this.position = position;
                pay(list.get(position));
            }
        });
    }

    /**
     * 支付
     */
    private void pay(ShareServiceCardList.ListBean listBean) {
        // Asks the server to create an order for this card under tag "2". The reply is handled in
        // okResponseSuccess, which opens payment.
        HttpParams params = new HttpParams();
        params.put("serviceCardId", listBean.getId());
        okPostRequestLogin("2", URLConfig.serviceCardOrderCreate,
                params, null, "生成订单....", true);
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
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("serviceType", type+"");
        okPostRequest("1", URLConfig.serviceCardList, params, ShareServiceCardList.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // page goes up only after a page arrives, so a failed request asks for the same
                // page again on the next load-more.
                page++;
                ShareServiceCardList shareServiceCardList = (ShareServiceCardList) t;
                list.addAll(shareServiceCardList.getList());
                adapter.setNewData(list);
                swipeRefreshLayout.setRefreshing(false);
                // Load-more is switched off once the count gathered so far equals the server
                // total. For example, with a total of 25 and pageSize 10, it stops after the third
                // page (10+10+5).
                if (list.size() == shareServiceCardList.getTotal()) {
                    mRecyclerView.loadMoreFinish(false, false);
                } else {
                    mRecyclerView.loadMoreFinish(false, true);
                }
                break;
            case "2":
                try {
                    // The order reply is parsed as JSON, and its integer "data" field is taken as
                    // the new order id. A malformed body is only printed, and no payment screen
                    // opens.
                    JSONObject jsonObject = new JSONObject(t.toString());
                    int id = jsonObject.getInt("data");
                    ShareServiceCardPay.create(mContext, list.get(position), id);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        // Clears the refresh spinner after a failed request of either tag.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // Resets to page 1 and empties the list before the request, so the reload replaces the
        // rows instead of appending to them.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        mRecyclerView.loadMoreFinish(false, true);
        loadData();
    }
}
