/*
 * Receives the WeChat SDK's payment result and passes it on to the rest of the app as a "wxPay"
 * broadcast. onCreate builds the API object and hands it the launching intent, onNewIntent does
 * the same for later launches, and the SDK then calls onResp. onResp reads the tag that the
 * payment request stored in extData, broadcasts that tag as the "type" extra, shows a toast and
 * closes the activity.
 */
package com.example.admin.ccb.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

public class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Set in onCreate before the first handleIntent call, so it already exists when onNewIntent
     * uses it.
     */
    private IWXAPI api;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return this newest launch rather
        // than the first one.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests are only logged, with their type as text.
        LogUtils.i("BaseReq————————————",req.getType()+"");

    }

    @Override
    public void onResp(BaseResp resp) {

        // In the WeChat SDK, errCode 0 means success, -1 a general error and -2 a user cancel.
        if (resp.errCode ==0){
            PayResp payResp = (PayResp) resp;
            String extData =  payResp.extData;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("wxPay");
            // Only these four tags trigger a broadcast and toast. For example, extData
            // "VipCardPay" sends action "wxPay" with type "VipCardPay". Any other tag matches no
            // case, so nothing is sent, but the activity still finishes.
            switch (extData) {
                case "ShareServiceCardPay":
                    intent.putExtra("type","ShareServiceCardPay");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"支付成功");
                    break;
                case "ShareServiceOrderPay":
                    intent.putExtra("type","ShareServiceOrderPay");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"支付成功");
                    break;
                case "GoodsOrderPayActivity":
                    intent.putExtra("type","GoodsOrderPayActivity");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"支付成功");
                    break;
                case "VipCardPay":
                    intent.putExtra("type","VipCardPay");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"支付成功");
                    break;
            }
            finish();
        }
        // An error sends no broadcast, so only the toast reports it.
        if (resp.errCode == -1){
            ToastUtils.makeText(this,"支付失败");
            finish();
        }
        if (resp.errCode == -2){
            PayResp payResp = (PayResp) resp;
            String extData =  payResp.extData;
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("wxPay");
            switch (extData) {
                case "ShareServiceCardPay":
                    intent.putExtra("type","ShareServiceCardPay");
                    // Receivers tell a cancel apart from a success by this "action" extra, which
                    // success broadcasts do not carry.
                    intent.putExtra("action","cancle");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"用户取消");
                    break;
                case "ShareServiceOrderPay":
                    intent.putExtra("type","ShareServiceOrderPay");
                    intent.putExtra("action","cancle");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"用户取消");
                    break;
                case "GoodsOrderPayActivity":
                    intent.putExtra("type","GoodsOrderPayActivity");
                    intent.putExtra("action","cancle");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"用户取消");
                    break;
                case "VipCardPay":
                    intent.putExtra("type","VipCardPay");
                    intent.putExtra("action","cancle");
                    sendBroadcast(intent);
                    ToastUtils.makeText(this,"用户取消");
                    break;
            }
            finish();
        }
    }
}
