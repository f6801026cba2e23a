/*
 * Holds one record of id, numberPeriods, winningNo and winPoint, with getters, setters and a
 * toString that prints all four.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 彩宝中奖
 */

public class TreasureChestList implements Serializable {

    private int id;
    private String numberPeriods;
    /**
     * Kept as a String, so leading zeros in the value survive.
     */
    private String winningNo;
    private double winPoint;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNumberPeriods() {
        return numberPeriods;
    }

    public void setNumberPeriods(String numberPeriods) {
        this.numberPeriods = numberPeriods;
    }

    public String getWinningNo() {
        return winningNo;
    }

    public void setWinningNo(String winningNo) {
        this.winningNo = winningNo;
    }

    public double getWinPoint() {
        return winPoint;
    }

    public void setWinPoint(double winPoint) {
        this.winPoint = winPoint;
    }

    @Override
    public String toString() {
        // Quotes String fields but not numbers. A null String prints as 'null' inside the quotes.
        return "TreasureChestList{" +
                "id=" + id +
                ", numberPeriods='" + numberPeriods + '\'' +
                ", winningNo='" + winningNo + '\'' +
                ", winPoint=" + winPoint +
                '}';
    }
}
