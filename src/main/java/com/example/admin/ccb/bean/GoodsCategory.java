/*
 * Serializable goods category with a string code, a name, a numeric id and a oneBanner string,
 * each behind a getter and setter.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

public class GoodsCategory implements Serializable {
    /**
     * goodsCategoryCode : 1000
     * goodsCategoryName : 瓜仔
     * id : 29
     */

    private String goodsCategoryCode;
    private String goodsCategoryName;
    private int id;
    /**
     * oneBanner is absent from the sample above and stays null when the JSON lacks it.
     */
    private String oneBanner;

    public String getGoodsCategoryCode() {
        return goodsCategoryCode;
    }

    public void setGoodsCategoryCode(String goodsCategoryCode) {
        this.goodsCategoryCode = goodsCategoryCode;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOneBanner() {
        return oneBanner;
    }

    public void setOneBanner(String oneBanner) {
        this.oneBanner = oneBanner;
    }

    /**
     * Prints all four fields and quotes the strings, so a null name shows as
     * goodsCategoryName='null'.
     */
    @Override
    public String toString() {
        return "GoodsCategory{" +
                "goodsCategoryCode='" + goodsCategoryCode + '\'' +
                ", goodsCategoryName='" + goodsCategoryName + '\'' +
                ", id=" + id +
                ", oneBanner='" + oneBanner + '\'' +
                '}';
    }
}
