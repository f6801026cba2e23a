/*
 * Shows a booking success page with two choices. Back closes this screen. Go opens
 * ShareServiceOrderActivty on top of it without finishing, so pressing back from there returns
 * here.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.view.Header;

public class ShareOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_order_success_back)
    TextView share_order_success_back;
    @BindView(R.id.share_order_success_go)
    TextView share_order_success_go;

    /**
     * Needs no extras; the page shows fixed text only.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, ShareOrderSuccessActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_share_order_success;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("预约成功");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true,0.2f).init();

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }


    @OnClick({R.id.share_order_success_back, R.id.share_order_success_go})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_order_success_back:
                finish();
                break;
            case R.id.share_order_success_go:
                // Launched with mContext, which here is the activity context.
                ShareServiceOrderActivty.create(mContext);
                break;
        }
    }

}
