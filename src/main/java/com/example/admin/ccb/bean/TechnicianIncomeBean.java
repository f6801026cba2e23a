/*
 * Models one page of a technician's income records, each with an id, income amount, service name
 * and creation time, under a total count.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 技师收益分页
 */
public class TechnicianIncomeBean {
    private int total;
    /**
     * Null until set; getList returns the stored list itself, so callers appending to it mutate
     * the bean.
     */
    private List<listBeans> list;

    public int getTotal() {
        return total;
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

    public static class listBeans {
        private int id;
        /**
         * Income held as a double; summing many entries builds up binary rounding error, so round
         * the total before showing it.
         */
        private double incomeMoney;
        private String serviceName;
        private String createdTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getIncomeMoney() {
            return incomeMoney;
        }

        public void setIncomeMoney(double incomeMoney) {
            this.incomeMoney = incomeMoney;
        }

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
