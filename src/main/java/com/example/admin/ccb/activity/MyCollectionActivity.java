/*
 * Shows the signed-in user's collected goods in a two-column grid, ten items per page. onResume
 * and pull-to-refresh both go through onRefresh, which resets pageNo to 1 and calls loadData. The
 * scroll-to-end listener calls loadData with whatever pageNo the last success left. Every result
 * lands in okResponseSuccess, which clears the shared list on page 1, appends each page, advances
 * pageNo and tells the recycler view whether more pages remain. Tapping an item opens the detail
 * screen with that item's id.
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
import com.example.admin.ccb.adapter.CollectionAdapter;
import com.example.admin.ccb.bean.CollectionBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends RecyclerViewBaseActivity {


    private CollectionAdapter adapter;
    private CollectionBean collectionBean;
    /**
     * This is the same list instance handed to the adapter through setNewData, so click positions
     * index into it directly.
     */
    private List<CollectionBean.ListBean> list;

    /**
     * Next page to request; a value of 1 makes the next response replace the list instead of
     * extending it.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public static void create(Context context) {
        Intent intent = new Intent(context, MyCollectionActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        // The list is created here rather than at declaration. initView below registers a listener
        // on adapter, so it relies on this method having run first.
        list = new ArrayList<>();
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new CollectionAdapter(R.layout.item_home_good_info, mContext);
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
        return "我的收藏";
    }

    @Override
    protected void initView() {
        super.initView();
        // hasMore is true, so the load-more footer is active before the first page arrives.
        mRecyclerView.loadMoreFinish(false,true);
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContext, CommodityDetailsActivity.class);
                intent.putExtra("data",list.get(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every return to the screen, so the list reloads from page 1 each time, not
        // only on first open.
        onRefresh();
    }

    private void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageNo",pageNo);
        params.put("pageSize",pageSize);
        okPostRequestLogin("1", URLConfig.bgGoodsCollectList, params, CollectionBean.class, "", false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
        swipeRefreshLayout.setRefreshing(false);
        collectionBean = (CollectionBean) response;
        // A page-1 response replaces earlier contents; clearing before appending keeps a refresh
        // from duplicating items.
        if (pageNo == 1) {
            list.clear();
            adapter.setNewData(list);
        }
        if(collectionBean!=null) {
            // pageNo advances only when a body arrived, so a null response leaves the same page to
            // be requested again.
            pageNo++;
            list.addAll(collectionBean.getList());
            adapter.setNewData(list);
            // Example: with a total of 25 and pages of 10, sizes 10 and 20 keep load-more on. The
            // third page brings the size to 25, which equals the total and switches it off.
            if (list.size() == collectionBean.getTotal()) {
                mRecyclerView.loadMoreFinish(false, false);
            } else {
                mRecyclerView.loadMoreFinish(false, true);
            }
        }
    }

    @Override
    protected void initList() {

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        // pageNo is reset before loadData so the response is treated as page 1 and clears the old
        // list.
        pageNo = 1;
        mRecyclerView.loadMoreFinish(false, true);
        loadData();
    }
}
