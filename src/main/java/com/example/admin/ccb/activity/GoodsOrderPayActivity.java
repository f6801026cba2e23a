/*
 * Shows an order's amount and points, lets the user choose WeChat Pay or Alipay, and asks the
 * server to start payment for the order id. The server response for the chosen method (tag "1" for
 * WeChat, "2" for Alipay) is passed to the matching payment SDK. The WeChat outcome arrives later
 * as a "wxPay" broadcast caught by LocationReceiver, which either posts a cancellation (tag "3")
 * or runs afterBuy. The receiver is registered in initData and unregistered in onDestroy, so the
 * two must stay paired. An error with what "400137" offers to open the real-name screen.
 */
package com.example.admin.ccb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.alipay.Alipay;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.GoodsPayResult;
import com.example.admin.ccb.bean.WXPayBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 订单支付
 */
public class GoodsOrderPayActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.radio_pay)
    RadioGroup radio_pay;//微信支付，支付宝支付
    @BindView(R.id.pay_realpoint)
    TextView pay_realpoint;
    @BindView(R.id.pay_point)
    TextView pay_point;
    @BindView(R.id.pay_commit)
    Button pay_commit;//立即支付
    @BindView(R.id.pay_use_point)
    RelativeLayout pay_use_point;

    /**
     * Filled from the intent extras by getIntentData; each one defaults to 0 when its extra is
     * absent.
     */
    private double price, point, usePoint;
    private int orderId;

    public static void create(Context context, double price, double point, double usePoint, int orderId) {
        Intent intent = new Intent(context, GoodsOrderPayActivity.class);
        intent.putExtra("price", price);
        intent.putExtra("point", point);
        intent.putExtra("usePoint", usePoint);
        intent.putExtra("orderId", orderId);

        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_pay;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("支付");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        getIntentData();
        // Doubles print in Java's default form, so 12 shows as "￥12.0" and 12.5 as "￥12.5".
        pay_price.setText("￥" + price);
        // With no points used, the row is hidden, but INVISIBLE keeps its space. The points texts
        // are set only in the other case.
        if (usePoint == 0) {
            pay_use_point.setVisibility(View.INVISIBLE);
        } else {
            pay_realpoint.setText(point + "");
            pay_point.setText(usePoint + "");
        }

    }

    private void getIntentData() {
        Intent intent = getIntent();
        price = intent.getDoubleExtra("price", 0);
        point = intent.getDoubleExtra("point", 0);
        usePoint = intent.getDoubleExtra("usePoint", 0);
        orderId = intent.getIntExtra("orderId", 0);

    }

    private int payType;

    @Override
    protected void initData() {
        locationReceiver = new LocationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxPay");
        registerReceiver(locationReceiver, intentFilter);
        pay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any checked button other than pay_wxchat, including none, takes the Alipay
                // branch with payType "02". The WeChat request passes no bean class, so its
                // response is parsed from text in okResponseSuccess; the Alipay response is parsed
                // into GoodsPayResult.
                if (radio_pay.getCheckedRadioButtonId() == R.id.pay_wxchat) {
                    payType = 1;
                    HttpParams params = new HttpParams();
                    params.put("orderId", orderId);
                    params.put("payType", "01");//01为微信
                    okPostRequestLogin("1", URLConfig.payBgVipOrder, params, null, "生成订单...", true);
                } else {
                    payType = 2;
                    HttpParams params = new HttpParams();
                    params.put("orderId", orderId);
                    params.put("payType", "02");
                    okPostRequestLogin("2", URLConfig.payBgVipOrder, params, GoodsPayResult.class, "生成订单...", true);
                }
            }
        });
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // A null payload, whatever the tag, is treated as a payment that was started but not
        // finished, and the continue/cancel dialog is shown instead.
        if (t == null) {
            shouDialog();
        } else {
            switch (what) {
                case "1"://微信支付
                    Gson gson = new Gson();
                    // The raw response text is parsed here because no class was given for tag "1".
                    WXPayBean wxPayBean = gson.fromJson(t.toString(), WXPayBean.class);
                    WXPayBean.OrderInfoBean orderInfoBean = wxPayBean.getOrderInfo();
                    IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
                    wxapi.registerApp("YOUR_WECHAT_APP_ID");
                    // The request is sent only when WeChat is installed; otherwise a toast is
                    // shown and no payment starts.
                    if (wxapi.isWXAppInstalled()) {
                        PayReq request = new PayReq();
                        // extData names this screen, transaction is the current time in
                        // milliseconds, and packageValue is the fixed Sign=WXPay value used by the
                        // WeChat SDK for app payments. The other fields come from the server's
                        // order info.
                        request.extData = "GoodsOrderPayActivity";
                        request.appId = orderInfoBean.getAppid();
                        request.transaction = String.valueOf(System.currentTimeMillis());
                        request.partnerId = orderInfoBean.getPartnerid();
                        request.prepayId = orderInfoBean.getPrepayid();
                        request.nonceStr = orderInfoBean.getNoncestr();
                        request.timeStamp = orderInfoBean.getTimestamp();
                        request.packageValue = "Sign=WXPay";
                        request.sign = orderInfoBean.getSign();
                        request.signType = orderInfoBean.getPackageX();
                        wxapi.sendReq(request);
                    } else {
                        ToastUtils.showToast(mContext, "亲，您还没安装微信");
                    }
                    break;
                case "2":
                    GoodsPayResult goodsPayResult = (GoodsPayResult) t;
                    // Gives the order string from the server to Alipay together with tag "2"; the
                    // instance is not kept here.
                    Alipay alipay = new Alipay(mContext, goodsPayResult.getOrderInfo(), "2");
                    break;
                case "3"://取消提交信息
                    ToastUtils.showToast("取消成功");
                    break;
            }
        }
    }

    @Override
    protected void initList() {

    }

    /**
     * Announces completion with an "afterBuy" broadcast whose type extra names this screen, opens
     * the success screen for the order, and then closes this one.
     */
    public void afterBuy() {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("afterBuy");
        intent.putExtra("type", "GoodsOrderPayActivity");
        sendBroadcast(intent);
        ShoppingOrderSuccessActivity.create(mContext, orderId);
        finish();//购买完成
    }

    LocationReceiver locationReceiver;

    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // An "action" extra equal to "cancle" triggers the cancellation request. Any other
            // value, or no value, is treated as a completed payment.
            if (intent.getAction().equals("wxPay")) {
                if (!TextUtils.isEmpty(intent.getStringExtra("action")) && intent.getStringExtra("action").equals("cancle")) {
                    cancle();
                } else {
                    afterBuy();
                }
            }
        }
    }

    /**
     * Reports the unfinished payment under tag "3", with an empty progress message and the last
     * flag set to false.
     */
    private void cancle() {
        HttpParams params = new HttpParams();
        params.put("orderId", orderId);
        okPostRequestLogin("3", URLConfig.failServiceOrderPay, params, null, "", false);
    }

    /**
     * The first button only dismisses the dialog; the second dismisses it and then posts the
     * cancellation through cancle.
     */
    private void shouDialog() {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "您已发起过支付，但未能完成操作，请点击”继续支付”后重新选择支付方式完成付款，或点击”取消支付”等待支付结果(15分钟内)",
                "取消支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                    }
                }, "继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogUtils.dissmissDialog();
                        cancle();//取消支付
                    }
                }, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }

    @Override
    protected void okResponseError(String what, String body) {
        super.okResponseError(what, body);
        // Here, what carries an error code rather than a request tag. For 400137, the body is
        // shown in a dialog whose confirm button opens RealNameActivty.
        if (what.equals("400137")) {
            DialogUtils.showDialogForIosStyle(mContext, "提示", body, "确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dissmissDialog();
                    RealNameActivty.create(mContext);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.dissmissDialog();
                }
            }, true);
        }
    }
}
