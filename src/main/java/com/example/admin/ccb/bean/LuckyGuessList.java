/*
 * Serializable data holder with no logic of its own: a top-level object carries two strings and
 * two lists, and each list holds one of the two nested record types declared below. Every accessor
 * only reads or writes its field, so nothing is validated, copied or defaulted beyond Java's own
 * defaults.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape; adding,
 * removing or retyping a field makes earlier serialized instances fail to deserialize.
 */
public class LuckyGuessList implements Serializable {

    private String lotteryTypeMc;
    private String newestPeriods;
    /**
     * Both list fields start as null and the getters return the stored reference itself, so
     * callers must check for null, and any edit made through a returned list changes this object.
     */
    private List<BgLuckyGuessListBean> bgLuckyGuessList;
    private List<BgLuckyMultipleListBean> bgLuckyMultipleList;

    public String getLotteryTypeMc() {
        return lotteryTypeMc;
    }

    public void setLotteryTypeMc(String lotteryTypeMc) {
        this.lotteryTypeMc = lotteryTypeMc;
    }

    public String getNewestPeriods() {
        return newestPeriods;
    }

    public void setNewestPeriods(String newestPeriods) {
        this.newestPeriods = newestPeriods;
    }

    public List<BgLuckyGuessListBean> getBgLuckyGuessList() {
        return bgLuckyGuessList;
    }

    public void setBgLuckyGuessList(List<BgLuckyGuessListBean> bgLuckyGuessList) {
        this.bgLuckyGuessList = bgLuckyGuessList;
    }

    public List<BgLuckyMultipleListBean> getBgLuckyMultipleList() {
        return bgLuckyMultipleList;
    }

    public void setBgLuckyMultipleList(List<BgLuckyMultipleListBean> bgLuckyMultipleList) {
        this.bgLuckyMultipleList = bgLuckyMultipleList;
    }

    /**
     * Entry type of bgLuckyGuessList. It implements Serializable so the list can be serialized
     * with its parent, and it keeps its own lotteryTypeMc, independent of the parent's field of
     * the same name.
     */
    public static class BgLuckyGuessListBean implements Serializable {
        private int id;
        private String lotteryTime;
        private String lotteryType;
        private String lotteryTypeMc;
        private String numberPeriods;
        private String winningNo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getLotteryTime() {
            return lotteryTime;
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getLotteryType() {
            return lotteryType;
        }

        public void setLotteryType(String lotteryType) {
            this.lotteryType = lotteryType;
        }

        public String getLotteryTypeMc() {
            return lotteryTypeMc;
        }

        public void setLotteryTypeMc(String lotteryTypeMc) {
            this.lotteryTypeMc = lotteryTypeMc;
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
    }

    /**
     * Entry type of bgLuckyMultipleList. guessNum is kept as a String and usePoint as a double, so
     * an unset usePoint reads as 0.0 rather than as absent.
     */
    public static class BgLuckyMultipleListBean implements Serializable {
        private String guessNum;
        private int id;
        private double usePoint;

        public String getGuessNum() {
            return guessNum;
        }

        public void setGuessNum(String guessNum) {
            this.guessNum = guessNum;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getUsePoint() {
            return usePoint;
        }

        public void setUsePoint(double usePoint) {
            this.usePoint = usePoint;
        }
    }
}
