/*
 * Lets the user pay for a service card order by WeChat or Alipay. create packs the card bean and
 * order id into the intent; initView reads them, shows the price and keeps the chosen method in
 * payType. commit posts the order id, price and payType under request tag "1". okResponseSuccess
 * routes the reply by that tag and by payType: "01" sends a WeChat PayReq built from the JSON
 * reply, "02" hands the "orderInfo" string to Alipay, and a null reply opens a dialog. A receiver
 * registered in initData for the "wxPay" action, and unregistered in onDestroy, either closes the
 * screen or posts a cancel under tag "3".
 */
package com.example.admin.ccb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.alipay.Alipay;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ShareServiceCardList;
import com.example.admin.ccb.bean.WXPayBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.google.gson.Gson;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import www.ccb.com.common.utils.ToastUtils;

public class ShareServiceCardPay extends BaseActivity{
    @BindView(R.id.tvTitleBack)
    ImageView tvTitleBack;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.radio_pay)
    RadioGroup radio_pay;
    @BindView(R.id.pay_commit)
    Button pay_commit;
    /**
     * Card bean taken from the intent; its price is both shown and sent, so it must be non-null
     * once initView has run.
     */
    private ShareServiceCardList.ListBean data;
    LocationReceiver locationReceiver;
    /**
     * Read from the intent with default 0 when the extra is absent; sent as "cardOrderId" when
     * paying and as "orderId" when cancelling.
     */
    private int cardOrderId;
    /**
     * "01" selects the WeChat path and "02" the Alipay path; the default "01" means a commit made
     * without touching the radio group goes the WeChat way.
     */
    private String payType = "01";
    /**
     * The bean travels as a Serializable extra, matching the getSerializableExtra read in
     * initView.
     */
    public static void create(Context context, ShareServiceCardList.ListBean data, int cardOrderId) {
        Intent intent = new Intent(context, ShareServiceCardPay.class);
        intent.putExtra("data", data);
        intent.putExtra("cardOrderId", cardOrderId);
        context.startActivity(intent);
    }
    @Override
    public int getContentViewResource() {
        return R.layout.activity_shareservice_order_pay;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.vBar)
                .statusBarDarkFont(true, 0.2f)
                .init();
        // A missing "data" extra leaves data null, and the price line below then throws.
        data= (ShareServiceCardList.ListBean) getIntent().getSerializableExtra("data");
        cardOrderId=getIntent().getIntExtra("cardOrderId",0);
        // A price of 30 shows as "￥30".
        pay_price.setText("￥"+data.getPrice());
        tvTitleBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        pay_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        radio_pay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reads the checked id from the group rather than checkedId; any id other than the
                // two cases leaves payType as it was.
                switch (group.getCheckedRadioButtonId()){
                    case R.id.pay_wxchat:
                        //微信
                        payType="01";
                        break;
                    case R.id.pay_alipay:
                        //支付宝
                        payType="02";
                        break;
                }
            }
        });
    }

    private void commit() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("cardOrderId", cardOrderId);
        httpParams.put("price",data.getPrice());
        httpParams.put("payType",payType);
        // Tag "1" tells okResponseSuccess this reply carries payment data; the string is the
        // loading text shown while waiting.
        okPostRequestLogin("1", URLConfig.serviceCardOrderPay, httpParams, null, "获取支付信息...", true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // A null reply is taken as a payment already started but not finished, and shows the
        // dialog whatever the tag.
        if(t==null){
            shouDialog();
        }else {
            switch (what) {
                case "1":
                    // payType is read when the reply arrives, so changing the radio while the
                    // request is in flight changes how the reply is parsed.
                    switch (payType) {
                        case "01":
                            Gson gson = new Gson();
                            WXPayBean wxPayBean = gson.fromJson(t.toString(), WXPayBean.class);
                            WXPayBean.OrderInfoBean orderInfo = wxPayBean.getOrderInfo();
                            IWXAPI api = WXAPIFactory.createWXAPI(mContext, null);
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            // The request is sent only when WeChat is installed; otherwise a toast
                            // asks the user to install it.
                            boolean wxAppInstalled = api.isWXAppInstalled();
                            if (wxAppInstalled) {
                                PayReq req = new PayReq();
                                // extData tags the request with this class name.
                                req.extData = "ShareServiceCardPay";
                                req.appId = orderInfo.getAppid();
                                // Current time in milliseconds serves as this request's
                                // client-side transaction id.
                                req.transaction = String.valueOf(System.currentTimeMillis());
                                req.partnerId = orderInfo.getPartnerid();
                                req.prepayId = orderInfo.getPrepayid();
                                req.nonceStr = orderInfo.getNoncestr();
                                req.timeStamp = orderInfo.getTimestamp();
                                // Fixed package value that the WeChat app-pay request carries.
                                req.packageValue = "Sign=WXPay";
                                req.sign = orderInfo.getSign();
                                req.signType = orderInfo.getPackageX();
                                api.sendReq(req);
                            } else {
                                ToastUtils.showToast(mContext, "亲，您还没安装微信");
                            }
                            break;
                        case "02":
                            try {
                                // The reply must hold a string "orderInfo"; if it is missing, the
                                // JSONException is caught and printed and nothing else happens.
                                JSONObject jsonObject = new JSONObject(t.toString());
                                String string = jsonObject.getString("orderInfo");
                                Alipay alipay = new Alipay(mContext, string, "1");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                    break;
                // Tag "3" is the reply to a cancel request sent from cancle or from the dialog.
                case "3":
                    ToastUtils.showToast("取消成功");
                    break;
            }
        }
    }

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy; the two must stay paired, since
        // unregistering a receiver that was never registered throws IllegalArgumentException.
        locationReceiver=new LocationReceiver();
        IntentFilter filter=new IntentFilter();
        filter.addAction("wxPay");
        registerReceiver(locationReceiver,filter);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }

    public void afterBuy() {
        finish();
    }
    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A "wxPay" broadcast whose "action" extra equals "cancle" posts a cancel; any other
            // or missing extra closes the screen.
            if(intent.getAction().equals("wxPay")){
                if(!TextUtils.isEmpty(intent.getStringExtra("action"))&&intent.getStringExtra("action").equals("cancle")){
                    cancle();
                }else {
                    finish();
                }
            }
        }
    }
    /**
     * Posts the order id under tag "3", so the reply shows the success toast.
     */
    private void cancle() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("orderId", cardOrderId);
        okPostRequestLogin("3", URLConfig.failServiceOrderPay, httpParams, null, "取消中", true);
    }
    /**
     * "取消支付" only dismisses the dialog; "继续支付" dismisses it and posts the same tag "3" request as
     * cancle.
     */
    private void shouDialog() {
        DialogUtils.showDialogForIosStyle(mContext,"提示","您已发起过支付，但未能完成操作，请点击”继续支付”后重新选择支付方式完成付款，或点击”取消支付”等待支付结果(15分钟内)","取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
                HttpParams httpParams = new HttpParams();
                httpParams.put("orderId", cardOrderId);
                okPostRequestLogin("3", URLConfig.failServiceOrderPay, httpParams, null, "取消中", true);
            }
        },false);
    }
}
