/*
 * Models one page of the user's service cards: a total count plus the current page's items. Each
 * item carries an id, a card name, a remaining count and an expiry time, with the last two kept as
 * strings.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 我的服务卡分页
 */
public class MyShareCardBean {
    private int total;
    /**
     * Null until setList is called; the getter hands back this same list, so edits made through it
     * change the bean.
     */
    private List<listBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<listBean> getList() {
        return list;
    }

    public void setList(List<listBean> list) {
        this.list = list;
    }

    public static class listBean {
        private int id;
        private String cardName;
        /**
         * Kept as a String, so it must be parsed before any arithmetic.
         */
        private String residualNum;
        private String expireTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }
    }
}
