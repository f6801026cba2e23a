/*
 * Pairs one goods id with the quantity ordered. Being Serializable, a list of these can pass
 * through an Intent.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 下单的商品与数量，以 JSON 数组提交
 */
public class GoodsManageIdArray implements Serializable {
    private int goodsManageId;
    /**
     * A primitive int, so 0 when it is never set.
     */
    private int goodsNum;

    public int getGoodsManageId() {
        return goodsManageId;
    }

    public void setGoodsManageId(int goodsManageId) {
        this.goodsManageId = goodsManageId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }
}
