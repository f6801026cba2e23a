/*
 * Lists member grades, lets the user pick one and pays for it through the WeChat SDK, then closes
 * when a matching payment broadcast arrives. initData registers a receiver for the "wxPay" action
 * and requests the grades under tag "1". The commit button posts the chosen grade under tag "2",
 * and okResponseSuccess turns that reply into a PayReq. The tag decides how each response is
 * parsed, and onDestroy removes the receiver that initData registered.
 */
package com.example.admin.ccb.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.R;
import com.example.admin.ccb.adapter.VipCardAdapter;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.MemberGradeBean;
import com.example.admin.ccb.bean.WXPayBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 会员卡：选择会员等级，微信支付激活或续费
 */
public class VipCardActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.vip_card_list)
    RecyclerView vip_card_list;
    @BindView(R.id.vip_card_commit)
    Button vip_card_commit;

    /**
     * Holds both the grade list and the current selection, which the commit button reads.
     */
    private VipCardAdapter adapter;
    /**
     * Registered in initData and unregistered in onDestroy.
     */
    private LocationReceiver locationReceiver;

    public static void create(Context context) {
        Intent intent = new Intent(context, VipCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.vip_card_activity;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("会员卡");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        adapter = new VipCardAdapter();
        vip_card_list.setLayoutManager(new LinearLayoutManager(mContext));
        vip_card_list.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                // Tapping a row makes that grade the selection that commit reads.
                adapter.setSelected(adapter.getItem(position));
            }
        });
        vip_card_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemberGradeBean grade = adapter.getSelected();
                // Until a row is tapped the selection is null, so no order is requested.
                if (grade == null) {
                    ToastUtils.makeText(mContext, "请选择会员卡");
                } else {
                    HttpParams params = new HttpParams();
                    params.put("gradeCode", grade.getGradeCode());
                    params.put("buyType", grade.getBuyType());
                    params.put("payType", "01");//01为微信
                    // The response class is null, so the reply reaches okResponseSuccess unparsed
                    // and is read there with Gson through toString. The loading text shows while
                    // the order is created.
                    okPostRequestLogin("2", URLConfig.memberActivate, params, null, "生成订单...", true);
                }
            }
        });
    }

    @Override
    protected void initData() {
        locationReceiver = new LocationReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("wxPay");
        // The receiver is registered before the grade request, so it is in place before any
        // payment can start.
        registerReceiver(locationReceiver, intentFilter);
        // Tag "1" loads the grade list. Its reply is parsed as a JSON array in okResponseSuccess.
        okPostRequestLogin("1", URLConfig.memberGrade, new HttpParams(), null, "", false);
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        Gson gson = new Gson();
        switch (what) {
            case "1":
                // The anonymous TypeToken subclass keeps the generic List<MemberGradeBean> type
                // that Gson needs to build the list.
                List<MemberGradeBean> grades = gson.fromJson(t.toString(), new TypeToken<List<MemberGradeBean>>() {
                }.getType());
                adapter.setNewData(grades);
                break;
            case "2":
                // Only the orderInfo part of the reply is used to fill the payment request.
                WXPayBean.OrderInfoBean orderInfoBean = gson.fromJson(t.toString(), WXPayBean.class).getOrderInfo();
                IWXAPI wxapi = WXAPIFactory.createWXAPI(mContext, null);
                wxapi.registerApp("YOUR_WECHAT_APP_ID");
                // Without the app installed, no request is sent and only a toast is shown.
                if (wxapi.isWXAppInstalled()) {
                    PayReq request = new PayReq();
                    // "VipCardPay" is the same value LocationReceiver compares its type extra
                    // against.
                    request.extData = "VipCardPay";
                    request.appId = orderInfoBean.getAppid();
                    // The transaction id is the current time in milliseconds, so each request gets
                    // a new one.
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
        }
    }

    public class LocationReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // a paid VIP card closes the screen; a cancelled payment leaves it open to try again
            if ("VipCardPay".equals(intent.getStringExtra("type")) && TextUtils.isEmpty(intent.getStringExtra("action"))) {
                finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initData, so broadcasts stop reaching this screen
        // once it is destroyed.
        unregisterReceiver(locationReceiver);
    }
}
