/*
 * Inflates activity_rich_winning and binds its header and list. Its view, data and list hooks are
 * all empty, so no adapter or data is attached, and the adapter field is never assigned.
 */
package com.example.admin.ccb.activity;

import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.RichWinningAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.view.Header;

public class RichWinningActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.rich_winning_list)
    RecyclerView rich_winning_list;

    private RichWinningAdapter adapter;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_rich_winning;
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initList() {

    }
}
