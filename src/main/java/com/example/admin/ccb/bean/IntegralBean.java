/*
 * Represents one entry of a points change log: the amount changed, an account balance, when the
 * change happened, and two type codes, each with a matching Mc field. Every field has a plain
 * getter and setter, and toString prints all eight fields on one line.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 积分记录表
 */
public class IntegralBean implements Serializable{

    private int id;
    /**
     * accountBalence and changeMoney are doubles, so repeated additions can drift by small
     * fractions; round before displaying or comparing them.
     */
    private double accountBalence;
    private String changeType;
    private String changeTypeMc;
    private double changeMoney;
    /**
     * createdTime is kept as a String, so any date parsing or ordering is up to the caller, and
     * sorting by string order matches time order only when every value uses the same fixed-width
     * format.
     */
    private String createdTime;
    private String changeKind;
    private String changeKindMc;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getAccountBalence() {
        return accountBalence;
    }

    public void setAccountBalence(double accountBalence) {
        this.accountBalence = accountBalence;
    }

    public String getChangeType() {
        return changeType;
    }

    public void setChangeType(String changeType) {
        this.changeType = changeType;
    }

    public String getChangeTypeMc() {
        return changeTypeMc;
    }

    public void setChangeTypeMc(String changeTypeMc) {
        this.changeTypeMc = changeTypeMc;
    }

    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getChangeKind() {
        return changeKind;
    }

    public void setChangeKind(String changeKind) {
        this.changeKind = changeKind;
    }

    public String getChangeKindMc() {
        return changeKindMc;
    }

    public void setChangeKindMc(String changeKindMc) {
        this.changeKindMc = changeKindMc;
    }

    @Override
    public String toString() {
        return "IntegralBean{" +
                "id=" + id +
                ", accountBalence=" + accountBalence +
                ", changeType='" + changeType + '\'' +
                ", changeTypeMc='" + changeTypeMc + '\'' +
                ", changeMoney=" + changeMoney +
                ", createdTime='" + createdTime + '\'' +
                ", changeKind='" + changeKind + '\'' +
                ", changeKindMc='" + changeKindMc + '\'' +
                '}';
    }
}
