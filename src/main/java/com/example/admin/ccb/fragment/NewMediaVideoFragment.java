/*
 * Shows a two-column grid of video entries, loaded a page at a time by POST and filtered by the
 * "type" argument, with pull-to-refresh and automatic load-more at the bottom. Tapping an entry
 * opens WebViewActivity with that entry's video link. initView creates the list and adapter,
 * resets paging through initData, and then wires up the RecyclerView. Each successful response
 * appends to lists, advances page and tells the RecyclerView whether more remain. Refresh and
 * load-more share the same page counter and list, so a refresh must reset both before it requests
 * again.
 */
package com.example.admin.ccb.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.WebViewActivity;
import com.example.admin.ccb.adapter.FragNewMediaVideoAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.HomeNewMediaVideoList;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * description：新媒体 视频
 */
public class NewMediaVideoFragment extends BaseFragment {
    private FragNewMediaVideoAdapter adapter;
    /**
     * Holds the rows of every page loaded since the last reset. The adapter is pointed at this
     * same instance, and item clicks index into it.
     */
    private List<HomeNewMediaVideoList.ListBean> lists;
    /**
     * The 1-based page number sent as pageNo. initData resets it to 1 and each successful response
     * increments it.
     */
    private int page;
    private int pageSize;
    /**
     * Sent as mediaType with every request. It is read once from the arguments in initView.
     */
    private String type;

    @BindView(R.id.frag_newMedia_video_refresh)
    SwipeRefreshLayout frag_newMedia_video_refresh;
    @BindView(R.id.frag_newMedia_video_list)
    SwipeMenuRecyclerView frag_newMedia_video_list;

    /**
     * A null bundle leaves the fragment with no arguments.
     */
    public static NewMediaVideoFragment newInstance(Bundle bundle) {
        NewMediaVideoFragment fragment = new NewMediaVideoFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_newmedia_video, container, false);
    }

    @Override
    public void initView(View view) {
        // Precondition: the fragment must have been created with a non-null bundle, because
        // newInstance skips setArguments for null.
        type = getArguments().getString("type");

        lists = new ArrayList<>();
        adapter = new FragNewMediaVideoAdapter(R.layout.item_frag_newmedia_video, mContext);

        // initData runs before initRecyclerView so the adapter already holds the empty list when
        // it is attached.
        initData();

        initRecyclerView();
    }

    private void initData() {
        page = 1;
        pageSize = 10;

        lists.clear();
        adapter.setNewData(lists);
    }

    private void initRecyclerView() {
        frag_newMedia_video_list.setLayoutManager(new GridLayoutManager(mContext, 2));
        frag_newMedia_video_list.setAdapter(adapter);

        // 下拉刷新
        frag_newMedia_video_refresh.setOnRefreshListener(mRefreshListener);

        // 加载更多监听
        frag_newMedia_video_list.useDefaultLoadMore(); // 使用默认的底部Loading布局。
        // Marks the list as having more data, so reaching the bottom can trigger a load.
        frag_newMedia_video_list.loadMoreFinish(false, true); // 第一个false表示刚进来的时候有数据，true表示以后有数据。
        // 设置加载更多监听
        frag_newMedia_video_list.setLoadMoreListener(mLoadMoreListener);

        // item点击监听
         adapter.setOnItemClickListener(onItemClickListener);

        frag_newMedia_video_list.setAutoLoadMore(true);
        // Both this listener and mLoadMoreListener call loadData, so reaching the bottom requests
        // the current page either way.
        frag_newMedia_video_list.setLoadMoreListener(new SwipeMenuRecyclerView.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                // 加载更多
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        HttpParams params = new HttpParams();
        params.put("pageNo", page);
        params.put("pageSize", pageSize);
        params.put("mediaType", type);
        // The class argument is the type that okResponseSuccess receives t as and casts it to.
        okPostRequest("1", URLConfig.bgMediaManageList, params,
                HomeNewMediaVideoList.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // page is incremented per response: after initData it is 1, the first success makes it 2,
        // and the next load-more sends pageNo=2.
        page++;
        HomeNewMediaVideoList homeNewMediaVideoList = (HomeNewMediaVideoList) t;
        // This appends rather than replaces, so the pages accumulate in lists.
        lists.addAll(homeNewMediaVideoList.getList());
        adapter.setNewData(lists);
        // 控制没有新数据的状态
        // 因为使用了自动加载，所以只要调用这个方法
        // 下次RV滚动到底部还是会加载更多Item，直到我们设置没有更多数据了，才会停止自动加载更多。
        if (lists.size() == homeNewMediaVideoList.getTotal()) {
            // Example: with total 23 and pageSize 10, pages 1 to 3 give 10+10+3=23, which equals
            // total, so load-more is switched off.
            frag_newMedia_video_list.loadMoreFinish(false, false);
        } else {
            // More rows remain on the server, so the next time the list reaches the bottom it
            // loads page number page.
            frag_newMedia_video_list.loadMoreFinish(false, true);
        }
        // 结束刷新，重置状态。
        frag_newMedia_video_refresh.setRefreshing(false);
    }

    // 下拉刷新
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            // 控制没有新数据的状态
            // 因为使用了自动加载，所以只要调用这个方法
            // 下次RV滚动到底部还是会加载更多Item，直到我们设置没有更多数据了，才会停止自动加载更多。
            frag_newMedia_video_list.loadMoreFinish(false, true);
            // This re-enables auto loading in case a previous end-of-data response stopped it.
            frag_newMedia_video_list.setAutoLoadMore(true);

            // The order matters: initData resets page to 1 and clears lists before loadData, so
            // the first page replaces the old rows instead of being appended after them.
            initData();
            loadData();
        }
    };

    // 加载更多
    private SwipeMenuRecyclerView.LoadMoreListener mLoadMoreListener = new SwipeMenuRecyclerView.LoadMoreListener() {
        @Override
        public void onLoadMore() {
            // 加载更多
            loadData();
        }
    };

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(mContext,WebViewActivity.class);
            // The adapter was given lists, so position is an index into it.
            intent.putExtra("url",lists.get(position).getVideoLink());
            startActivity(intent);
        }
    };

    /**
     * No status-bar styling is applied for this fragment.
     */
    @Override
    protected void immersionInit() {
    }

    /**
     * All listeners are attached in initRecyclerView instead.
     */
    @Override
    public void initListener() {
    }
}
