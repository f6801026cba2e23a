/*
 * Takes a prepared service order, shows its total and the first prepaid service card if there is
 * one, and pays the order by WeChat, Alipay or that card. The chosen method is kept in payType
 * ("01", "02" or "03"), and the radio group and the card button keep it in step. commit posts the
 * method with tag "1", and okResponseSuccess switches on the tag to launch the matching payment or
 * close the screen. A "wxPay" broadcast, registered in initData and dropped in onDestroy, either
 * cancels the order (tag "2") or closes the screen. A null payment reply offers a retry: the fail
 * endpoint is called (tag "4") and then commit runs again.
 */
package com.example.admin.ccb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.alipay.Alipay;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ShareServicePrepareInfo;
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

public class ShareServiceOrderPay extends BaseActivity {

    @BindView(R.id.tvTitleBack)
    ImageView tvTitleBack;
    @BindView(R.id.pay_price)
    TextView pay_price;
    @BindView(R.id.service_card_name)
    TextView service_card_name;
    @BindView(R.id.service_card_shengyu)
    TextView service_card_shengyu;
    @BindView(R.id.service_card)
    RadioButton service_card;
    @BindView(R.id.ly_service_card)
    RelativeLayout ly_service_card;
    @BindView(R.id.radio_pay)
    RadioGroup radio_pay;
    @BindView(R.id.pay_commit)
    Button pay_commit;
    /**
     * Order passed in through create and assigned only in initView; every later request reads its
     * money and id from it.
     */
    private ShareServicePrepareInfo data;
    /**
     * Current payment method: "01" is WeChat, "02" is Alipay, "03" is the service card. It starts
     * as WeChat and is the value commit sends.
     */
    private String payType = "01";
    /**
     * Id of the first card in the list. It stays 0 when the order has no cards, and commit sends
     * it whatever payType is.
     */
    private int cardOrderId;

    /**
     * Starts the screen with the order as the Serializable extra "data". initView reads it back
     * and uses it without a null check, so callers must always supply it.
     */
    public static void create(Context context, ShareServicePrepareInfo data) {
        Intent intent = new Intent(context, ShareServiceOrderPay.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_share_service_pay;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.vBar).statusBarDarkFont(true, 0.2f).init();
        data = (ShareServicePrepareInfo) getIntent().getSerializableExtra("data");

        pay_price.setText("￥" + data.getSumMoney());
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
                // Only the two group buttons change payType here. The clearCheck call from the
                // card listener fires this with no checked id, which matches no case and so leaves
                // "03" in place.
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.pay_wxchat:
                        // The card button sits outside the group, so it is unchecked by hand to
                        // keep a single method selected.
                        service_card.setChecked(false);
                        payType = "01";
                        break;
                    case R.id.pay_alipay:
                        payType = "02";
                        service_card.setChecked(false);
                        break;
                }
            }
        });
        // The card row appears only when the card list is non-empty, and only its first entry is
        // shown and used.
        if (data.getCardList() != null && data.getCardList().size() > 0) {
            ly_service_card.setVisibility(View.VISIBLE);
            service_card_name.setText(data.getCardList().get(0).getCardName());
            service_card_shengyu.setText("剩余" + Html.escapeHtml(data.getCardList().get(0).getResidualNum()) + "次");
            service_card.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        // Clearing the group before setting "03" keeps the two selections
                        // exclusive. The group listener that clearCheck triggers does not
                        // overwrite payType.
                        radio_pay.clearCheck();
                        payType = "03";
                    }
                }
            });
            cardOrderId = data.getCardList().get(0).getCardOrderId();
        } else ly_service_card.setVisibility(View.GONE);

    }

    /**
     * Posts the order with tag "1". The reply is handled using whatever payType holds when it
     * arrives, so changing the selection while waiting changes how the reply is used.
     */
    private void commit() {
        HttpParams params = new HttpParams();
        params.put("cardOrderId", cardOrderId);
        params.put("price", data.getSumMoney());
        params.put("orderId", data.getId());
        params.put("payType", payType);
        okPostRequestLogin("1", URLConfig.serviceOrderPay, params, null, "获取支付信息...", true);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Tags: "1" carries payment info, "2" means the cancellation is done, and "4" means the
        // earlier attempt was reset, so payment is sent again.
        switch (what) {
            case "2":
                finish();
                break;
            case "4":
                commit();
                break;
            case "1":
                // A null result means no payment data came back. The dialog explains that an
                // earlier payment is pending and offers a retry.
                if (t == null) shouDialog();
                else {
                    switch (payType) {
                        case "01":
                            Gson gson = new Gson();
                            // The reply text is parsed as WXPayBean, and its orderInfo supplies
                            // every signed field of the WeChat request.
                            WXPayBean wxPayBean = gson.fromJson(t.toString(), WXPayBean.class);

                            WXPayBean.OrderInfoBean orderInfoBean = wxPayBean.getOrderInfo();

                            IWXAPI api;
                            api = WXAPIFactory.createWXAPI(mContext, null);
                            //将应用的appId注册到微信
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            // If the WeChat app is not installed, no request is sent and only a
                            // toast is shown.
                            if (api.isWXAppInstalled()) {
                                PayReq payReq = new PayReq();
                                // extData travels with the request so a response handler can tell
                                // it came from this screen. transaction takes the current time so
                                // each request gets a distinct value.
                                payReq.extData = "ShareServiceOrderPay";
                                payReq.appId = orderInfoBean.getAppid();
                                payReq.transaction = String.valueOf(System.currentTimeMillis());
                                payReq.partnerId = orderInfoBean.getPartnerid();
                                payReq.prepayId = orderInfoBean.getPrepayid();
                                payReq.nonceStr = orderInfoBean.getNoncestr();
                                payReq.timeStamp = orderInfoBean.getTimestamp();
                                payReq.packageValue = "Sign=WXPay";
                                payReq.sign = orderInfoBean.getSign();
                                payReq.signType = orderInfoBean.getPackageX();
                                api.sendReq(payReq);
                            } else ToastUtils.showToast(mContext,"亲，您还没安装微信");
                            break;
                        case "02":
                            try {
                                // Alipay needs the signed order string stored under the
                                // "orderInfo" key. If parsing fails, the stack trace is printed
                                // and no payment starts.
                                JSONObject jsonObject = new JSONObject(t.toString());
                                String paySign = jsonObject.getString("orderInfo");
                                new Alipay(mContext, paySign, "3");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            break;
                        case "03":
                            // For card payment the server reply alone completes the order, so
                            // success is shown and the screen closes without calling a third-party
                            // SDK.
                            ToastUtils.makeText(mContext, "支付成功");
                            finish();
                            break;
                    }

                }
                break;
        }
    }

    /**
     * Both buttons close the dialog. Only "继续支付" posts to the fail endpoint with tag "4", and the
     * success of that request calls commit again with the current payType.
     */
    private void shouDialog() {
        DialogUtils.showDialogForIosStyle(mContext, "提示", "您已发起过支付，但未能完成操作，请点击”继续支付”后重新选择支付方式完成付款，或点击”取消支付”等待支付结果(15分钟内)", "取消支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.dissmissDialog();
                HttpParams params = new HttpParams();
                params.put("orderId", data.getId());
                okPostRequestLogin("4", URLConfig.failServiceOrderPay, params, null, "取消中", true);
            }
        }, false);
    }


    @Override
    protected void initData() {
        // Listens for the "wxPay" action so a WeChat result raised elsewhere can close or cancel
        // this screen. onDestroy unregisters this same instance.
        locationReceiver = new LocationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxPay");
        registerReceiver(locationReceiver, intentFilter);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(locationReceiver);
    }

    LocationReceiver locationReceiver;

    public class LocationReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context mContext, Intent intent) {
            // A missing or empty "action" extra, or any value other than "cancle", just closes the
            // screen. "cancle" first cancels the order, and the screen closes once that succeeds.
            if (intent.getAction().equals("wxPay")) {
                if (TextUtils.isEmpty(intent.getStringExtra("action"))) finish();
                else {
                    if (intent.getStringExtra("action").equals("cancle")) cancle();
                    else finish();
                }
            }
        }
    }

    /**
     * Reports the unpaid order with tag "2". okResponseSuccess closes the activity only after the
     * server confirms.
     */
    private void cancle() {
        HttpParams params = new HttpParams();
        params.put("orderId", data.getId());
        okPostRequestLogin("2", URLConfig.failServiceOrderPay, params, null, "取消中", true);

    }

    public void afterBuy() {
        finish();
    }
}
