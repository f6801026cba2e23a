/*
 * Serializable record of six fields, each with one getter and one setter and no other logic;
 * annualFee and id are int, so an unset value reads as 0 rather than null, while the four String
 * fields stay null until set.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

public class MemberGradeBean implements Serializable {
    private String buyType;
    /**
     * annualFee is a whole-number int, so a fractional amount cannot be held here.
     */
    private int annualFee;
    private String cardName;
    private String gradeCode;
    private String gradeEquity;
    private int id;

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public int getAnnualFee() {
        return annualFee;
    }

    public void setAnnualFee(int annualFee) {
        this.annualFee = annualFee;
    }

    public String getCardName() {
        return cardName;
    }

    public void setCardName(String cardName) {
        this.cardName = cardName;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeEquity() {
        return gradeEquity;
    }

    public void setGradeEquity(String gradeEquity) {
        this.gradeEquity = gradeEquity;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
