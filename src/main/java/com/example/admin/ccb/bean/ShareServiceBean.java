/*
 * Models one page of bookable service items: a total count and a list of entries with image, name,
 * remark, duration and price. Only the nested item type is Serializable, so a single item can be
 * written out without the page.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 服务项目分页
 */
public class ShareServiceBean {
    private int total;
    /**
     * Null until setList is called; the getter exposes the stored list itself.
     */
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
     * With no declared serialVersionUID, any field change alters the computed id and breaks
     * reading of items serialized earlier.
     */
    public static class ListBean implements Serializable {
        private int id;
        private String serviceImage;
        private String serviceName;
        private String remark;
        /**
         * Duration is text, so any numeric use requires parsing first.
         */
        private String serviceDuration;
        /**
         * Price as a double; round it before display.
         */
        private double sumMoney;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getServiceDuration() {
            return serviceDuration;
        }

        public void setServiceDuration(String serviceDuration) {
            this.serviceDuration = serviceDuration;
        }

        public double getSumMoney() {
            return sumMoney;
        }

        public void setSumMoney(double sumMoney) {
            this.sumMoney = sumMoney;
        }
    }
}
