/*
 * Serializable record of one ordered goods line: counts, ids, prices, weight, origin and picture.
 * It also holds review data made of a text, an integer rating and two lists of image strings.
 * Every field is private and reached only through a matching getter and setter, with no checks or
 * conversions.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class BgVipOrderGoodsVoBean implements Serializable {
    private int usePoint ;

    /**
     * upLoadEvaluateImg and evaluateImg are separate lists. Neither setter copies its argument and
     * each getter returns the stored list itself, so changes made through it show up in this bean.
     */
    private List<String> upLoadEvaluateImg ;
    private String evaluateStr ;
    private int rating ;
    private List<String> evaluateImg ;
    private int goodsManageId ;
    private String buyType ;
    private String goodsName ;
    /**
     * goodsNum is a plain int, and no lower bound is enforced here.
     */
    private int goodsNum ;
    private int id ;
    private String origin ;
    /**
     * Prices and weight are doubles, while usePoint, goodsNum and rating are ints. Unset numbers
     * read as 0, and unset lists and strings read as null.
     */
    private double retailPrice ;
    private String smallPic ;
    private double vipPrice ;
    private double weight ;

    public int getUsePoint() {
        return usePoint;
    }

    public void setUsePoint(int usePoint) {
        this.usePoint = usePoint;
    }

    public List<String> getUpLoadEvaluateImg() {
        return upLoadEvaluateImg;
    }

    public void setUpLoadEvaluateImg(List<String> upLoadEvaluateImg) {
        this.upLoadEvaluateImg = upLoadEvaluateImg;
    }

    public String getEvaluateStr() {
        return evaluateStr;
    }

    public void setEvaluateStr(String evaluateStr) {
        this.evaluateStr = evaluateStr;
    }

    public int getRating() {
        return rating;
    }

    public void setRating(int rating) {
        this.rating = rating;
    }

    public List<String> getEvaluateImg() {
        return evaluateImg;
    }

    public void setEvaluateImg(List<String> evaluateImg) {
        this.evaluateImg = evaluateImg;
    }

    public int getGoodsManageId() {
        return goodsManageId;
    }

    public void setGoodsManageId(int goodsManageId) {
        this.goodsManageId = goodsManageId;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getSmallPic() {
        return smallPic;
    }

    public void setSmallPic(String smallPic) {
        this.smallPic = smallPic;
    }

    public double getVipPrice() {
        return vipPrice;
    }

    public void setVipPrice(double vipPrice) {
        this.vipPrice = vipPrice;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
