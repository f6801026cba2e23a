/*
 * Models one page of the user's service appointments. Each item carries a state code and its
 * display label, the service image and name, the contact's name and phone, an amount, a visit time
 * and a one-line visit address, plus the service cards tied to it. Those cards reuse
 * ShareServicePrepareInfo.CardListBean, so any change to the card fields there also changes them
 * here.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 我的服务预约分页
 */
public class ShareServiceOrderBean {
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
     * No serialVersionUID is declared, so the derived one changes with any field edit.
     */
    public static class ListBean implements Serializable {
        private int id;
        /**
         * Code and label come as a pair; branch on the code and show the label, since nothing here
         * keeps them consistent.
         */
        private String orderState;
        private String orderStateMC;
        private String serviceImage;
        private String serviceName;
        private String realName;
        private String mobile;
        /**
         * Double amount; round before display.
         */
        private double sumMoney;
        private String visitTime;
        /**
         * Unlike the order list beans, the address arrives as one string rather than split into
         * parts.
         */
        private String visitAddress;
        /**
         * For the item to serialize, the runtime list must itself be Serializable (ArrayList is),
         * because a field type of plain List does not enforce that; it is null until set.
         */
        private List<ShareServicePrepareInfo.CardListBean> cardList;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public String getOrderStateMC() {
            return orderStateMC;
        }

        public void setOrderStateMC(String orderStateMC) {
            this.orderStateMC = orderStateMC;
        }

        public String getServiceImage() {
            return serviceImage;
        }

        public void setServiceImage(String serviceImage) {
            this.serviceImage = serviceImage;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }

        public String getVisitAddress() {
            return visitAddress;
        }

        public void setVisitAddress(String visitAddress) {
            this.visitAddress = visitAddress;
        }

        public List<ShareServicePrepareInfo.CardListBean> getCardList() {
            return cardList;
        }

        public void setCardList(List<ShareServicePrepareInfo.CardListBean> cardList) {
            this.cardList = cardList;
        }
    }
}
