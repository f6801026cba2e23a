/*
 * Lists the current user's prize records. initView titles the header, styles the status bar and
 * attaches an empty adapter. initData posts a request tagged "1", and okResponseSuccess casts the
 * parsed result and hands its record list to the adapter. The adapter must exist before a response
 * arrives, which the initView-then-initData order provides.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.MyRichWinningAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.BgRichWinning;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

public class RichWinningRecordActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    private MyRichWinningAdapter adapter;
    private List<BgRichWinning.bgRichWinningByUserId> winningRecords;
    @BindView(R.id.rich_winning_list)
    RecyclerView rich_winning_list;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;


    /**
     * No extras are passed, so which user's records come back is left to the request itself.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, RichWinningRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        // Reuses the same layout as RichWinningActivity, which is why the same header and list ids
        // are bound.
        return R.layout.activity_rich_winning;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("中奖记录");
        // titleBar offsets the header view below the translucent status bar.
        mImmersionBar.titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f) //如果版本大于6.0，将状态栏文字图标颜色改为深色， 并可以设置透明度，然后设置状态栏颜色
                .init();
        // Only a placeholder; it is replaced by the server's list in okResponseSuccess.
        winningRecords = new ArrayList<>();
        adapter = new MyRichWinningAdapter(R.layout.item_rich_winning);
        rich_winning_list.setLayoutManager(new LinearLayoutManager(mContext));
        rich_winning_list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        HttpParams params = new HttpParams();
        // Sends no parameters; the "1" tag is handed back as what in okResponseSuccess.
        okPostRequest("1", URLConfig.BgRichWinningByUserId, params,
                BgRichWinning.class, "", false);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // The cast does not check what, so it relies on this screen issuing only the one request
        // that yields BgRichWinning.
        BgRichWinning bgRichWinning = (BgRichWinning) t;
        winningRecords = bgRichWinning.getBgRichWinningByUserId();
        // setNewData replaces the whole adapter list, so each response shows only its own records.
        adapter.setNewData(winningRecords);
    }

    @Override
    protected void initList() {

    }
}
