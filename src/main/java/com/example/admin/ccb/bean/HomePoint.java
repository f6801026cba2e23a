/*
 * Holds the home screen's point and lottery status values: the user's picture, grade and point
 * balance, and two parallel sets of lottery fields, the second set carrying the Good suffix. All
 * fields are private, and each has a plain getter and setter with no checks. toString builds a
 * one-line summary from a subset of the fields.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 首页积分实体类
 */
public class HomePoint implements Serializable{
    /**
     * headPic
     * vipGrade
     * point
     * isWin
     * isWinGood
     * treasureNo
     * lotteryType
     * numberPeriods
     * lotteryTypeGood
     * numberPeriodsGood
     * winningNo
     * winningNoGood
     */
    private String headPic;
    private String vipGrade;
    /**
     * point is the only numeric field; periods, numbers and grade are all Strings, so comparing
     * them as numbers needs parsing first.
     */
    private double point;
    /**
     * isWin and isWinGood are Strings rather than booleans, so what counts as a win depends on the
     * text values that callers store.
     */
    private String isWin;
    private String isWinGood;
    private String treasureNo;
    private String  lotteryType;
    private String numberPeriods;
    private String lotteryTypeGood;
    private String numberPeriodsGood;
    private String winningNo;
    private String winningNoGood;


    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }

    public String getIsWin() {
        return isWin;
    }

    public void setIsWin(String isWin) {
        this.isWin = isWin;
    }

    public String getIsWinGood() {
        return isWinGood;
    }

    public void setIsWinGood(String isWinGood) {
        this.isWinGood = isWinGood;
    }

    public String getLotteryType() {
        return lotteryType;
    }

    public void setLotteryType(String lotteryType) {
        this.lotteryType = lotteryType;
    }

    public String getLotteryTypeGood() {
        return lotteryTypeGood;
    }

    public void setLotteryTypeGood(String lotteryTypeGood) {
        this.lotteryTypeGood = lotteryTypeGood;
    }

    public String getNumberPeriods() {
        return numberPeriods;
    }

    public void setNumberPeriods(String numberPeriods) {
        this.numberPeriods = numberPeriods;
    }

    public String getNumberPeriodsGood() {
        return numberPeriodsGood;
    }

    public void setNumberPeriodsGood(String numberPeriodsGood) {
        this.numberPeriodsGood = numberPeriodsGood;
    }

    public double getPoint() {
        return point;
    }

    public void setPoint(double point) {
        this.point = point;
    }

    public String getTreasureNo() {
        return treasureNo;
    }

    public void setTreasureNo(String treasureNo) {
        this.treasureNo = treasureNo;
    }

    public String getVipGrade() {
        return vipGrade;
    }

    public void setVipGrade(String vipGrade) {
        this.vipGrade = vipGrade;
    }

    public String getWinningNo() {
        return winningNo;
    }

    public void setWinningNo(String winningNo) {
        this.winningNo = winningNo;
    }

    public String getWinningNoGood() {
        return winningNoGood;
    }

    public void setWinningNoGood(String winningNoGood) {
        this.winningNoGood = winningNoGood;
    }

    @Override
    public String toString() {
        // The summary covers the lottery, period, point, treasureNo, grade and winning fields but
        // leaves out headPic, isWin and isWinGood, and any null field prints as the text null.
        // treasureNo is printed without surrounding quotes, unlike the other string fields.
        return "HomePoint{" +
                "lotteryType='" + lotteryType + '\'' +
                ", lotteryTypeGood='" + lotteryTypeGood + '\'' +
                ", numberPeriods='" + numberPeriods + '\'' +
                ", numberPeriodsGood='" + numberPeriodsGood + '\'' +
                ", point=" + point +
                ", treasureNo=" + treasureNo +
                ", vipGrade='" + vipGrade + '\'' +
                ", winningNo='" + winningNo + '\'' +
                ", winningNoGood='" + winningNoGood + '\'' +
                '}';
    }
}
