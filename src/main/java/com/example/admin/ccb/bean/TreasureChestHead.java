/*
 * Carries four header values (nasdaqIndex, numberPeriods, treasureArray, treasureNo) plus a list
 * of BgRichTreasureListBean records. Each record repeats nasdaqIndex, numberPeriods and
 * treasureArray, and adds id, lotteryTime, lotteryType and winningNo. Nothing in the code links
 * the header values to the records. Both levels are mutable Serializable beans whose accessors
 * read or overwrite fields directly.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class TreasureChestHead implements Serializable{

    private double nasdaqIndex;
    private String numberPeriods;
    /**
     * Kept as a single String rather than a list, so any splitting into separate entries happens
     * outside this class.
     */
    private String treasureArray;
    private int treasureNo;
    /**
     * Null until set. The getter returns the stored list itself rather than a copy.
     */
    private List<BgRichTreasureListBean> bgRichTreasureList;

    public double getNasdaqIndex() {
        return nasdaqIndex;
    }

    public void setNasdaqIndex(double nasdaqIndex) {
        this.nasdaqIndex = nasdaqIndex;
    }

    public String getNumberPeriods() {
        return numberPeriods;
    }

    public void setNumberPeriods(String numberPeriods) {
        this.numberPeriods = numberPeriods;
    }

    public String getTreasureArray() {
        return treasureArray;
    }

    public void setTreasureArray(String treasureArray) {
        this.treasureArray = treasureArray;
    }

    public int getTreasureNo() {
        return treasureNo;
    }

    public void setTreasureNo(int treasureNo) {
        this.treasureNo = treasureNo;
    }

    public List<BgRichTreasureListBean> getBgRichTreasureList() {
        return bgRichTreasureList;
    }

    public void setBgRichTreasureList(List<BgRichTreasureListBean> bgRichTreasureList) {
        this.bgRichTreasureList = bgRichTreasureList;
    }

    /**
     * Static nested class, so unlike an inner class it needs no enclosing TreasureChestHead
     * instance and can be created and serialized on its own.
     */
    public static class BgRichTreasureListBean implements Serializable {

        private int id;
        private String lotteryTime;
        private String lotteryType;
        /**
         * Stored as a double, so a decimal value may not be exact in binary form.
         */
        private double nasdaqIndex;
        private String numberPeriods;
        private String treasureArray;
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

        public double getNasdaqIndex() {
            return nasdaqIndex;
        }

        public void setNasdaqIndex(double nasdaqIndex) {
            this.nasdaqIndex = nasdaqIndex;
        }

        public String getNumberPeriods() {
            return numberPeriods;
        }

        public void setNumberPeriods(String numberPeriods) {
            this.numberPeriods = numberPeriods;
        }

        public String getTreasureArray() {
            return treasureArray;
        }

        public void setTreasureArray(String treasureArray) {
            this.treasureArray = treasureArray;
        }

        public String getWinningNo() {
            return winningNo;
        }

        public void setWinningNo(String winningNo) {
            this.winningNo = winningNo;
        }
    }
}
