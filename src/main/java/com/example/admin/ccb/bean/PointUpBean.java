/*
 * Holds one record of a points appreciation change: the amount changed, the resulting balance, a
 * change-kind label and a creation time.
 */
package com.example.admin.ccb.bean;

/**
 * 积分升值记录
 */
public class PointUpBean {
    private int id;
    /**
     * Held as a double, so fractional amounts such as 0.1 are stored only approximately in binary;
     * round before display or comparison.
     */
    private double changeMoney;
    /**
     * Spelled as it stands; the getter and setter use the same spelling.
     */
    private double accountBalence;
    private String changeKindMc;
    private String createdTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getChangeMoney() {
        return changeMoney;
    }

    public void setChangeMoney(double changeMoney) {
        this.changeMoney = changeMoney;
    }

    public double getAccountBalence() {
        return accountBalence;
    }

    public void setAccountBalence(double accountBalence) {
        this.accountBalence = accountBalence;
    }

    public String getChangeKindMc() {
        return changeKindMc;
    }

    public void setChangeKindMc(String changeKindMc) {
        this.changeKindMc = changeKindMc;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
}
