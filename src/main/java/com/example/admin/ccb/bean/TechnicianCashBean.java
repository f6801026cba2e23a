/*
 * Holds a count and a list of records. Each record has an id, an amount, two state strings and an
 * apply time. Both levels are mutable Serializable beans with plain getters, setters and toString.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 技师提现列表
 */

public class TechnicianCashBean implements Serializable{
    /**
     * Set on its own, so nothing keeps it equal to list.size().
     */
    private int total;
    /**
     * Null until setList is called. getList returns this same list, so changes made to it show in
     * the bean.
     */
    private List<listBeans> list;

    public int getTotal() {
        return total;
    }

    @Override
    public String toString() {
        return "TechnicianCashBean{" +
                "total=" + total +
                ", list=" + list +
                '}';
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<listBeans> getList() {
        return list;
    }

    public void setList(List<listBeans> list) {
        this.list = list;
    }

    /**
     * Non-static inner class: each element keeps a reference to an enclosing TechnicianCashBean
     * and is created as outer.new listBeans(). Serializing an element also serializes that outer
     * bean.
     */
    public class listBeans implements Serializable{
        private int id;
        /**
         * Stored as a double, so amounts may carry binary rounding.
         */
        private double actualMoney;
        private String state;
        private String stateMc;
        private String applyTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getActualMoney() {
            return actualMoney;
        }

        public void setActualMoney(double actualMoney) {
            this.actualMoney = actualMoney;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getStateMc() {
            return stateMc;
        }

        public void setStateMc(String stateMc) {
            this.stateMc = stateMc;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public void setApplyTime(String applyTime) {
            this.applyTime = applyTime;
        }

        @Override
        public String toString() {
            return "listBeans{" +
                    "id=" + id +
                    ", actualMoney=" + actualMoney +
                    ", state='" + state + '\'' +
                    ", stateMc='" + stateMc + '\'' +
                    ", applyTime='" + applyTime + '\'' +
                    '}';
        }
    }
}
