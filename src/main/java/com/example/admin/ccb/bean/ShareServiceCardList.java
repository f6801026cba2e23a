/*
 * Models one page of service cards on sale, each with an id, name and price, behind a total count.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 在售服务卡分页
 */
public class ShareServiceCardList {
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
     * Serializable with no declared serialVersionUID, so changing its fields changes the derived
     * id and older serialized cards stop deserializing.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String cardName;
        /**
         * Double price; amounts like 0.1 are binary approximations, so round before showing them.
         */
        private double price;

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

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
