/*
 * Shows the confirmation screen after a successful payment, with two buttons: one returns to the
 * main screen and the other opens the paid order's detail. Either button then finishes this
 * activity, so it is not left behind in the back stack.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.view.Header;

public class ShoppingOrderSuccessActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_order_success_back)
    TextView share_order_success_back;
    @BindView(R.id.share_order_success_go)
    TextView share_order_success_go;
    /**
     * Id of the paid order, read from the intent and passed on to the detail screen.
     */
    private int orderId;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_shopping_order_success;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("支付成功");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // A missing "orderId" extra gives 0, which would then be sent on as the detail screen's
        // id.
        orderId = getIntent().getIntExtra("orderId", 0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @OnClick({R.id.share_order_success_back, R.id.share_order_success_go})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_order_success_back:
                // MainActivity.create returns an Intent here; it is not a helper that starts the
                // activity itself.
                startActivity(MainActivity.create(mContext));
                finish();
                break;
            case R.id.share_order_success_go:
                // Hands the order id on as the "id" extra that ShoppingOrderInfoActivity reads.
                ShoppingOrderInfoActivity.create(mContext, orderId);
                finish();
                break;
        }
    }

    /**
     * Starts the screen with the order id under the "orderId" key that initView reads.
     */
    public static void create( Context context, int orderId) {
        Intent intent = new Intent(context, ShoppingOrderSuccessActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }
}
