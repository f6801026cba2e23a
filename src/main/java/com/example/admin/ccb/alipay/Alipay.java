package com.example.admin.ccb.alipay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.example.admin.ccb.activity.GoodsOrderPayActivity;
import com.example.admin.ccb.activity.ShareServiceCardPay;
import com.example.admin.ccb.activity.ShareServiceOrderPay;

import java.util.Map;

import www.ccb.com.common.utils.ToastUtils;

/**
 * Pays an order with Alipay off the UI thread. When Alipay answers "9000" (paid), the pay screen
 * that started it goes on with afterBuy(): type "1" ShareServiceCardPay, "2" GoodsOrderPayActivity,
 * "3" ShareServiceOrderPay. Any other answer shows that the payment failed.
 */
public class Alipay {

    public Alipay(final Context context, final String orderInfo, final String type) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask((Activity) context).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!"9000".equals(result.get("resultStatus"))) {
                            ToastUtils.makeText(context, "支付失败");
                        } else if (type.equals("1")) {
                            ((ShareServiceCardPay) context).afterBuy();
                        } else if (type.equals("2")) {
                            ((GoodsOrderPayActivity) context).afterBuy();
                        } else if (type.equals("3")) {
                            ((ShareServiceOrderPay) context).afterBuy();
                        }
                    }
                });
            }
        }).start();
    }
}
