/*
 * Shows the messages of one bigType, fetched in a single request of up to 1000 rows, with divider
 * lines between rows. getAdapter creates both list and adapter, so it must run before
 * okResponseSuccess appends to list.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.NewsAdapter;
import com.example.admin.ccb.bean.NewsBean;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * description：消息
 */

public class NewsFragment extends RecyclerFragment {
    private NewsAdapter adapter;
    private List<NewsBean.ListBean> list;

    public static NewsFragment newInstance(Bundle bundle) {
        NewsFragment newsFragment = new NewsFragment();
        if (bundle != null) {
            newsFragment.setArguments(bundle);
        }
        return newsFragment;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void loadData() {
        HttpParams params = new HttpParams();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Precondition: when arguments exist, they must contain "type", because calling
            // toString on a missing value throws.
            params.put("bigType", bundle.get("type").toString());
        }

        // Only page 1 of size 1000 is requested, so there is no paging.
        params.put("pageNo", 1);
        params.put("pageSize", 1000);
        okPostRequestLogin("1", URLConfig.queryMassageList, params,
                NewsBean.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        NewsBean newsBean = (NewsBean) t;
        // Rows are appended and list is not cleared here, so each repeated loadData adds its rows
        // to those already present.
        list.addAll(newsBean.getList());

        adapter.setNewData(list);
    }

    @Override
    protected void immersionInit() {

    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        list = new ArrayList<>();
        adapter = new NewsAdapter(R.layout.item_news);
        return adapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        // A vertical divider drawn with the app's own divider drawable.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }
}
