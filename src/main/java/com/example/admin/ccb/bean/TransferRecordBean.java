/*
 * Models one page of points transfer records. Each record holds a real name, phone and card
 * number, the points moved, an audit state code with its label and a creation time.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 积分转让记录分页
 */
public class TransferRecordBean {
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
     * Records have no id field, so two entries with equal values cannot be told apart by identity
     * in this data.
     */
    public static class ListBean {
        private String realName;
        private String mobile;
        private String cardNumber;
        /**
         * Points as a double, unlike the int sumUsePoint on shopping orders, so fractional points
         * can be represented; format them before display.
         */
        private double makePoints;
        /**
         * Code paired with auditStateMc for display; it is null until set, so compare by calling
         * equals on the literal.
         */
        private String auditState;
        private String auditStateMc;
        private String createdTime;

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

        public String getCardNumber() {
            return cardNumber;
        }

        public void setCardNumber(String cardNumber) {
            this.cardNumber = cardNumber;
        }

        public double getMakePoints() {
            return makePoints;
        }

        public void setMakePoints(double makePoints) {
            this.makePoints = makePoints;
        }

        public String getAuditState() {
            return auditState;
        }

        public void setAuditState(String auditState) {
            this.auditState = auditState;
        }

        public String getAuditStateMc() {
            return auditStateMc;
        }

        public void setAuditStateMc(String auditStateMc) {
            this.auditStateMc = auditStateMc;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
