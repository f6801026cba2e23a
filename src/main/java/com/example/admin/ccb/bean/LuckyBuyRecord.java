/*
 * Records a single placed bet: when it was placed and drawn, the chosen number, the multiple, the
 * points spent and won, and the win flag with its Mc text. All fields are private, with plain
 * getters and setters that do no checks, and toString prints all of them except lotteryPeriods.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 记录下注
 */
public class LuckyBuyRecord implements Serializable{

    /**
     * lotteryPeriods and numberPeriods are separate String fields, and nothing here links them or
     * checks one against the other.
     */
    private String lotteryPeriods;
    private String betTime;
    private String bettingNumber;
    private int id;
    private String isWin;
    private String isWinMc;
    private String lotteryTime;
    /**
     * multiple, point and winPoints are ints, so points are whole numbers here, unlike the double
     * point in HomePoint; assigning from that double needs a cast that drops the fraction, for
     * example 12.5 becomes 12.
     */
    private int multiple;
    private String numberPeriods;
    private int point;
    private int winPoints;

    public String getLotteryPeriods() {
        return lotteryPeriods;
    }

    public void setLotteryPeriods(String lotteryPeriods) {
        this.lotteryPeriods = lotteryPeriods;
    }

    public String getBetTime() {
        return betTime;
    }

    public void setBetTime(String betTime) {
        this.betTime = betTime;
    }

    public String getBettingNumber() {
        return bettingNumber;
    }

    public void setBettingNumber(String bettingNumber) {
        this.bettingNumber = bettingNumber;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public String getIsWinMc() {
        return isWinMc;
    }

    public void setIsWinMc(String isWinMc) {
        this.isWinMc = isWinMc;
    }

    public String getLotteryTime() {
        return lotteryTime;
    }

    public void setLotteryTime(String lotteryTime) {
        this.lotteryTime = lotteryTime;
    }

    public int getMultiple() {
        return multiple;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public String getNumberPeriods() {
        return numberPeriods;
    }

    public void setNumberPeriods(String numberPeriods) {
        this.numberPeriods = numberPeriods;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    public int getWinPoints() {
        return winPoints;
    }

    public void setWinPoints(int winPoints) {
        this.winPoints = winPoints;
    }

    @Override
    public String toString() {
        // The printed line includes numberPeriods but not lotteryPeriods, so the lottery period
        // does not show up in logs built from this text.
        return "LuckyBuyRecord{" +
                "betTime='" + betTime + '\'' +
                ", bettingNumber='" + bettingNumber + '\'' +
                ", id=" + id +
                ", isWin='" + isWin + '\'' +
                ", isWinMc='" + isWinMc + '\'' +
                ", lotteryTime='" + lotteryTime + '\'' +
                ", multiple=" + multiple +
                ", numberPeriods='" + numberPeriods + '\'' +
                ", point=" + point +
                ", winPoints=" + winPoints +
                '}';
    }
}
