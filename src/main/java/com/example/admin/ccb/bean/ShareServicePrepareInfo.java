/*
 * Holds an appointment awaiting payment: its id, the amount due and the service cards that may pay
 * for it. The outer class and its card type both implement Serializable, so the whole object can
 * be serialized as long as the card list's runtime type is serializable too.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待支付的服务预约及可用的服务卡
 */
public class ShareServicePrepareInfo implements Serializable {
    private int id;
    private double sumMoney;
    private List<CardListBean> cardList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }

    public List<CardListBean> getCardList() {
        return cardList;
    }

    public void setCardList(List<CardListBean> cardList) {
        this.cardList = cardList;
    }

    public static class CardListBean implements Serializable {
        /**
         * This type is shared with ShareServiceOrderBean's items, so renaming or retyping a field
         * here affects both.
         */
        private int cardOrderId;
        private String cardName;
        /**
         * Remaining uses as text; parse before comparing with zero.
         */
        private String residualNum;

        public int getCardOrderId() {
            return cardOrderId;
        }

        public void setCardOrderId(int cardOrderId) {
            this.cardOrderId = cardOrderId;
        }

        public String getCardName() {
            return cardName;
        }

        public void setCardName(String cardName) {
            this.cardName = cardName;
        }

        public String getResidualNum() {
            return residualNum;
        }

        public void setResidualNum(String residualNum) {
            this.residualNum = residualNum;
        }
    }
}
