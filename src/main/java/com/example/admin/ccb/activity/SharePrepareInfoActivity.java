/*
 * Shows one service booking, fetched by the "orderId" extra, and offers a pay action while the
 * order is awaiting payment. onResume requests the detail each time. The response is parsed into a
 * ListBean, fills the image, name, price, visit time, address and technician views, and is kept in
 * order. The pay click builds a ShareServicePrepareInfo from that order and opens
 * ShareServiceOrderPay.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ShareServiceOrderBean;
import com.example.admin.ccb.bean.ShareServicePrepareInfo;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

/**
 * 预约详情（serviceOrderDetail），待付款(10)时可去支付
 */
public class SharePrepareInfoActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_prepare_info_state)
    TextView share_prepare_info_state;
    @BindView(R.id.share_prepare_info_img)
    ImageView share_prepare_info_img;
    @BindView(R.id.share_prepare_info_name)
    TextView share_prepare_info_name;
    @BindView(R.id.share_prepare_info_price)
    TextView share_prepare_info_price;
    @BindView(R.id.share_prepare_info_time)
    TextView share_prepare_info_time;
    @BindView(R.id.share_prepare_info_address)
    TextView share_prepare_info_address;
    @BindView(R.id.share_prepare_info_technician)
    TextView share_prepare_info_technician;
    @BindView(R.id.share_prepare_info_pay)
    TextView share_prepare_info_pay;

    /**
     * Replaced by each detail response; the pay click reads id, sum and card list from it.
     */
    private ShareServiceOrderBean.ListBean order;

    public static void create(Context context, int orderId) {
        Intent intent = new Intent(context, SharePrepareInfoActivity.class);
        intent.putExtra("orderId", orderId);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.share_prepare_info;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        header.getTitle().setText("预约详情");
        share_prepare_info_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the id, total and card list are copied into the payment info; no other
                // field of the booking is passed to the pay screen.
                ShareServicePrepareInfo prepareInfo = new ShareServicePrepareInfo();
                prepareInfo.setId(order.getId());
                prepareInfo.setSumMoney(order.getSumMoney());
                prepareInfo.setCardList(order.getCardList());
                ShareServiceOrderPay.create(mContext, prepareInfo);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 支付回来后重新获取，状态随之更新
        HttpParams params = new HttpParams();
        params.put("orderId", getIntent().getIntExtra("orderId", 0));
        // The ListBean class given here matches the cast in okResponseSuccess.
        okPostRequestLogin("1", URLConfig.serviceOrderDetail, params, ShareServiceOrderBean.ListBean.class, "获取中", true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // This screen sends only one request, so the key in what is not checked and every success
        // is treated as the detail.
        order = (ShareServiceOrderBean.ListBean) t;
        share_prepare_info_state.setText(order.getOrderStateMC());
        GlideImageUtils.Display(mContext, order.getServiceImage(), share_prepare_info_img);
        share_prepare_info_name.setText(order.getServiceName());
        share_prepare_info_price.setText("￥" + order.getSumMoney());
        share_prepare_info_time.setText("上门时间：" + order.getVisitTime());
        share_prepare_info_address.setText("服务地址：" + order.getVisitAddress());
        share_prepare_info_technician.setText("技师：" + order.getRealName() + "  " + order.getMobile());
        // The technician line is hidden when realName is null or empty, though its text is still
        // set first.
        share_prepare_info_technician.setVisibility(TextUtils.isEmpty(order.getRealName()) ? View.GONE : View.VISIBLE);
        // Comparing the literal first means a null orderState hides the button instead of
        // throwing.
        share_prepare_info_pay.setVisibility("10".equals(order.getOrderState()) ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
