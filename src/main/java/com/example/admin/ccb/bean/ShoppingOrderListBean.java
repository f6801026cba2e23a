/*
 * Models one page of shopping orders. Each order holds its code, a state code with its label, the
 * total amount, freight, points used, creation time and its goods lines, plus an int orderType
 * whose meaning is noted beside it.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 订单列表分页
 */
public class ShoppingOrderListBean {
    /**
     * Overall count; it stays 0 if never set.
     */
    private int total;
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Not Serializable, unlike the service order items.
     */
    public static class ListBean {
        private int id;
        private String orderCode;
        private String orderState;
        private String orderStateMc;
        /**
         * Whether freight is included in sumMoney is not decided here. Both are plain doubles, so
         * any total computed from them should be rounded; for example, 0.1 + 0.2 gives
         * 0.30000000000000004.
         */
        private double sumMoney;
        private double freight;
        /**
         * Points are whole numbers here, while TransferRecordBean keeps points as a double.
         */
        private int sumUsePoint;
        private String createdTime;
        /**
         * Goods lines; null until set, and returned by reference.
         */
        private List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo;
        /**
         * Defaults to 0 until assigned, which matches neither listed value, so code that reads it
         * must handle 0 too.
         */
        private int orderType;//客户端设置：1 单个商品，2 多个商品

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderCode() {
            return orderCode;
        }

        public void setOrderCode(String orderCode) {
            this.orderCode = orderCode;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateMc() {
            return orderStateMc;
        }

        public void setOrderStateMc(String orderStateMc) {
            this.orderStateMc = orderStateMc;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        public double getFreight() {
            return freight;
        }

        public void setFreight(double freight) {
            this.freight = freight;
        }

        public int getSumUsePoint() {
            return sumUsePoint;
        }

        public void setSumUsePoint(int sumUsePoint) {
            this.sumUsePoint = sumUsePoint;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }

        public List<BgVipOrderGoodsVoBean> getBgVipOrderGoodsVo() {
            return bgVipOrderGoodsVo;
        }

        public void setBgVipOrderGoodsVo(List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo) {
            this.bgVipOrderGoodsVo = bgVipOrderGoodsVo;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }
}
