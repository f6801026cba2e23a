/*
 * Holds the single orderInfo string of a pay response. The Alipay class in this app passes such a
 * string to PayTask.payV2.
 */
package com.example.admin.ccb.bean;

/**
 * 支付宝支付参数
 */
public class GoodsPayResult {
    private String orderInfo;

    public String getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(String orderInfo) {
        this.orderInfo = orderInfo;
    }
}
