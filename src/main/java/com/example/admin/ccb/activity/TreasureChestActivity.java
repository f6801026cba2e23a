/*
 * Loads one treasure draw by its treasureNo and shows it as a header view above a list of entries.
 * A header button opens the winning records. initData posts the request, and its success fills
 * both the header and the adapter from the same TreasureChestHead. Pull-to-refresh repeats
 * initData. The list is a single page, so load-more is closed after each success.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.TreasureChestAdapter;
import com.example.admin.ccb.bean.TreasureChestHead;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.TreasureChestHeader;
import com.lzy.okgo.model.HttpParams;

/**
 * 财宝箱：本期开奖与往期开奖，右上角进入中奖记录
 */
public class TreasureChestActivity extends RecyclerViewBaseActivity {
    private TreasureChestAdapter adapter;
    private TreasureChestHeader header;

    public static void create(Context context, String treasureNo) {
        Intent intent = new Intent(context, TreasureChestActivity.class);
        intent.putExtra("treasureNo", treasureNo);
        context.startActivity(intent);
    }

    @Override
    public RecyclerView.Adapter getAdapter() {
        adapter = new TreasureChestAdapter();
        header = new TreasureChestHeader(mContext);
        // The header view is attached once, here, so setNewData later replaces only the rows below
        // it.
        adapter.addHeaderView(header);
        return adapter;
    }

    @Override
    protected void initView() {
        super.initView();
        // Tapping the header's right space opens the winning-record list.
        mHeader.getRightSpace().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RichWinningRecordActivity.create(mContext);
            }
        });
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        // treasureNo comes from create, and the same value is sent again on every refresh.
        params.put("treasureNo", getIntent().getStringExtra("treasureNo"));
        okPostRequest("1", URLConfig.bgRichTreasureList, params, TreasureChestHead.class, "", false);
    }

    @Override
    public void onRefresh() {
        // Refresh runs the base handler first, then repeats the single request.
        super.onRefresh();
        initData();
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        TreasureChestHead head = (TreasureChestHead) t;
        // header and adapter both come from getAdapter, which must have run before any response
        // arrives.
        header.initData(head);
        adapter.setNewData(head.getBgRichTreasureList());
        // one list, no further pages
        mRecyclerView.loadMoreFinish(false, false);
    }

    @Override
    protected void okResponseFinish(String flag) {
        super.okResponseFinish(flag);
        // The spinner is stopped here rather than in okResponseSuccess, so it stops whenever the
        // base reports a finished request.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected void initList() {

    }

    @Override
    public RecyclerView.ItemDecoration getItemDecoration() {
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider));
        return dividerItemDecoration;
    }

    @Override
    public String getTitleString() {
        return "财宝箱";
    }

    @Override
    public String getRightText() {
        return "中奖记录";
    }
}
