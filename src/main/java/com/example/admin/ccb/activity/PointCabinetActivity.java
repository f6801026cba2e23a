/*
 * Lists account log entries with a PointCabinetHeader shown above them. initData posts accountType
 * "03" with no bean class, so the response arrives untyped. okResponseSuccess parses its string
 * form with Gson into IntegralBean entries and replaces the adapter data. Pull-to-refresh simply
 * re-runs initData, so every load fetches the whole list rather than paging.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.IntegralAdapter;
import com.example.admin.ccb.bean.IntegralBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.PointCabinetHeader;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;

import java.util.List;

public class PointCabinetActivity extends RecyclerViewBaseActivity {

    private List<IntegralBean> list;

    private IntegralAdapter mIntegralAdapter;

    private PointCabinetHeader header;


    public static void create(Context context) {
        Intent intent = new Intent(context, PointCabinetActivity.class);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        mIntegralAdapter = new IntegralAdapter();
        header = new PointCabinetHeader(this);
        // Added as a header view, so it sits above the entries and is not part of the data list
        // set later.
        mIntegralAdapter.addHeaderView(header);
        return mIntegralAdapter;
    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public String getTitleString(){
        return "积分柜";
    }
    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        params.put("accountType","03");
        // Passing null as the class leaves parsing to okResponseSuccess below.
        okPostRequestLogin("1", URLConfig.BgAccountLogList, params, null, "", false);

    }

    @Override
    protected void okResponseSuccess(String what, Object response) {
        super.okResponseSuccess(what, response);
        swipeRefreshLayout.setRefreshing(false);
        Gson gson = new Gson();
        // The TypeToken keeps the element type, so Gson builds IntegralBean objects for the list.
        list = gson.fromJson(response.toString(), new TypeToken<List<IntegralBean>>() {
        }.getType());
        // Replaces rather than appends, which is why a refresh needs no clear step.
        mIntegralAdapter.setNewData(list);
    }

    @Override
    protected void initList() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
    }

}
