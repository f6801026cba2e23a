/*
 * Models one page of service orders waiting to be taken: a total count and a list of items. Each
 * item joins the service's image, name, remark, duration and price with the customer's name and
 * phone, an address split into province, city, area and street, and a visit time. Only the nested
 * item class implements Serializable, so a single item can be serialized on its own while the page
 * wrapper cannot.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 待接服务订单分页
 */
public class ServiceOrderList {
    /**
     * Count across all pages; nothing here keeps it equal to the list size.
     */
    private int total;
    /**
     * Null until set; getList returns the stored reference, not a copy.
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

    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing
     * or retyping a field changes that id, and items serialized earlier then fail to deserialize.
     */
    public static class listBeans implements Serializable {
        private int id;
        private String serviceImage;
        private String serviceName;
        private String remark;
        private String serviceDuration;
        /**
         * Order amount as a double; values like 0.1 are approximate in binary, so round before
         * showing or comparing.
         */
        private double sumMoney;
        private String userName;
        private String mobile;
        /**
         * Address parts are stored separately and never joined here; a caller building one address
         * must concatenate them and handle any null part.
         */
        private String province;
        private String city;
        private String area;
        private String receiverAddress;
        private String visitTime;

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

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getReceiverAddress() {
            return receiverAddress;
        }

        public void setReceiverAddress(String receiverAddress) {
            this.receiverAddress = receiverAddress;
        }

        public String getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(String visitTime) {
            this.visitTime = visitTime;
        }
    }
}
