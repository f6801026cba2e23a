/*
 * Serializable wrapper around a list of draw records. Each record has an id, a period number, an
 * index value, a type code, a type label, a draw time and a treasure value held as one String. The
 * outer field and the nested class share the name bgRichWinningByUserId, so with Gson's default
 * naming the list is read from the JSON key of that name.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class BgRichWinning implements Serializable {


    /**
     * Holds instances of the nested class below, and is null until it is set or filled by
     * deserialization.
     */
    private List<bgRichWinningByUserId> bgRichWinningByUserId;

    public List<bgRichWinningByUserId> getBgRichWinningByUserId() {
        return bgRichWinningByUserId;
    }

    public void setBgRichWinningByUserId(List<bgRichWinningByUserId> bgRichWinningByUserId) {
        this.bgRichWinningByUserId = bgRichWinningByUserId;
    }

    /**
     * Static nested, so it can be built without an outer instance. It is Serializable too, which
     * Java serialization of the outer list requires.
     */
    public static class bgRichWinningByUserId implements Serializable {
        /**
         * numberPeriods : 202026
         * nasdaqIndex : 300.954
         * lotteryType : 10007
         * lotteryTypeMc : 三期
         * lotteryTime : 2019-10-04 22:00:36
         * treasureArray : ["07","45","41","37","29","38","14"]
         */

        private int id;
        private String numberPeriods;
        /**
         * nasdaqIndex is a double, so a value such as 300.954 keeps its decimals, while
         * numberPeriods stays a String.
         */
        private double nasdaqIndex;
        private String lotteryType;
        private String lotteryTypeMc;
        private String lotteryTime;
        private String treasureArray;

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

        public double getNasdaqIndex() {
            return nasdaqIndex;
        }

        public void setNasdaqIndex(double nasdaqIndex) {
            this.nasdaqIndex = nasdaqIndex;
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

        public String getLotteryTime() {
            return lotteryTime;
        }

        public void setLotteryTime(String lotteryTime) {
            this.lotteryTime = lotteryTime;
        }

        public String getTreasureArray() {
            return treasureArray;
        }

        public void setTreasureArray(String treasureArray) {
            this.treasureArray = treasureArray;
        }

        /**
         * Lists all seven fields in declaration order and quotes the String ones.
         */
        @Override
        public String toString() {
            return "bgRichWinningByUserId{" +
                    "id=" + id +
                    ", numberPeriods='" + numberPeriods + '\'' +
                    ", nasdaqIndex=" + nasdaqIndex +
                    ", lotteryType='" + lotteryType + '\'' +
                    ", lotteryTypeMc='" + lotteryTypeMc + '\'' +
                    ", lotteryTime='" + lotteryTime + '\'' +
                    ", treasureArray='" + treasureArray + '\'' +
                    '}';
        }
    }
}
