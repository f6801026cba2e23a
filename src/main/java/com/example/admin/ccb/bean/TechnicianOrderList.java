/*
 * Models one page of a technician's service orders. Each item carries a state code with its label,
 * the service name, an amount, the customer's name and phone, an address split into province,
 * city, area and street, and a visit time. Compared with ServiceOrderList's items it lacks the
 * image, remark and duration and adds the state pair, and unlike those items it is not
 * Serializable.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 技师服务订单分页
 */
public class TechnicianOrderList {
    private int total;
    /**
     * Null until set; returned by reference.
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
        /**
         * Branch on this code and show orderStateMC; nothing here keeps the two in step, so a
         * stale label can disagree with the code.
         */
        private String orderState;
        private String orderStateMC;
        private String serviceName;
        /**
         * Double amount; round before display.
         */
        private double sumMoney;
        private String userName;
        private String mobile;
        /**
         * The four address parts are stored separately. A full address means joining them and
         * handling any that are null, which string concatenation would otherwise print as "null".
         */
        private String province;
        private String city;
        private String area;
        private String receiverAddress;
        /**
         * Visit time as unparsed text.
         */
        private String visitTime;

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

        public String getServiceName() {
            return serviceName;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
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
