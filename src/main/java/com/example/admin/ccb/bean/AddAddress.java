/*
 * Holds one delivery address: id, receiver name and mobile, the default flag, and the address
 * split into province, city, area and street. Every field has a plain getter and setter. Being
 * Serializable, it can be passed whole inside an Intent or Bundle.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 收货地址，isDefault 为 "Y" 时是默认地址
 */
public class AddAddress implements Serializable {
    /**
     * A primitive int, so an address that has no id reads as 0.
     */
    private int id;
    private String receiverName;
    private String receiverMobile;
    private String isDefault;
    private String province;
    private String city;
    private String area;
    /**
     * Street part only. Province, city and area are kept in separate fields and must be joined by
     * the caller for display.
     */
    private String receiverAddress;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverMobile(String receiverMobile) {
        this.receiverMobile = receiverMobile;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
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
}
