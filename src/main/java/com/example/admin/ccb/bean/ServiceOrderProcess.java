/*
 * Describes one service appointment the user has in progress: the service name, the visit address
 * split into province, city, area and street, a state label and a visit time. All of these are
 * plain mutable fields, and unlike several sibling beans the class is not Serializable.
 */
package com.example.admin.ccb.bean;

/**
 * 用户当前进行中的服务预约
 */
public class ServiceOrderProcess {
    /**
     * Primitive, so an absent value reads as 0, not null.
     */
    private int id;
    private String serviceName;
    private String province;
    private String city;
    private String area;
    private String receiverAddress;
    /**
     * Only a display label is held, with no separate state code as the other order beans have, so
     * logic cannot branch on a code here.
     */
    private String orderStateMC;
    private String visitTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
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

    public String getOrderStateMC() {
        return orderStateMC;
    }

    public void setOrderStateMC(String orderStateMC) {
        this.orderStateMC = orderStateMC;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }
}
