/*
 * Holds one collected goods record as a plain data holder. Every field is public and also has a
 * getter and setter, so code may read or write it either way and both reach the same value. No
 * method checks or derives anything: each accessor just copies a value in or out. Unset numbers
 * stay 0 and unset strings stay null. The class is Serializable, so an instance can travel whole
 * through Java serialization. With no serialVersionUID declared, the serial version is computed
 * from the class shape and changes whenever fields change.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 馆藏物品管理实体类
 */
public class GoodsManage implements Serializable{
    /**
     * collectType is the one field here that the list item in GoodsTypeBean does not carry, so
     * copying between the two types loses it.
     */
    public String collectType;//收藏类型
    /**
     * The money-like values are doubles, so sums of them can pick up tiny binary rounding errors;
     * round them before showing or comparing.
     */
    public double netValue;//商品总净值
    public String buyType;//购买类型
    public String buyTypeMc;//字典码类型
    public int goodsCategoryId;//商品类别id
    public String goodsCategoryName;//商品类别名字
    public String goodsMumber;//商品编号
    public String goodsName;//商品名称
    public String groupEndTime;//开团截止时间
    public double groupPrice;//拼团所需价格
    public String iSCollec;//是否收藏
    public int id;//商品id
    public String marketingType;//营销类型id
    public String marketingTypeMc;//营销类型
    public String origin;//商品原产地
    public double rebate;//返利
    public double retailPrice;//商品零售价
    public String smallPic;//商品小图
    public double vipPrice;//商品VIP价格
    /**
     * weight is an int here, while the list items in GoodsTypeBean and HealthyBean keep it as a
     * double, so copying from them needs a cast that drops any fraction, for example 1.8 becomes
     * 1.
     */
    public int weight;//商品重量


    public String getCollectType() {
        return collectType;
    }

    public void setCollectType(String collectType) {
        this.collectType = collectType;
    }

    public double getNetValue() {
        return netValue;
    }

    public void setNetValue(double netValue) {
        this.netValue = netValue;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getBuyTypeMc() {
        return buyTypeMc;
    }

    public void setBuyTypeMc(String buyTypeMc) {
        this.buyTypeMc = buyTypeMc;
    }

    public int getGoodsCategoryId() {
        return goodsCategoryId;
    }

    public void setGoodsCategoryId(int goodsCategoryId) {
        this.goodsCategoryId = goodsCategoryId;
    }

    public String getGoodsCategoryName() {
        return goodsCategoryName;
    }

    public void setGoodsCategoryName(String goodsCategoryName) {
        this.goodsCategoryName = goodsCategoryName;
    }

    public String getGoodsMumber() {
        return goodsMumber;
    }

    public void setGoodsMumber(String goodsMumber) {
        this.goodsMumber = goodsMumber;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGroupEndTime() {
        return groupEndTime;
    }

    public void setGroupEndTime(String groupEndTime) {
        this.groupEndTime = groupEndTime;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    /**
     * The accessors for iSCollec are named getISCollec and setISCollec, so tools that map
     * properties by JavaBeans getter names see a property called ISCollec rather than iSCollec.
     */
    public String getISCollec() {
        return iSCollec;
    }

    public void setISCollec(String iSCollec) {
        this.iSCollec = iSCollec;
    }

    /**
     * id is an int that defaults to 0, so an instance whose id was never set cannot be told apart
     * from one whose id really is 0.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMarketingType() {
        return marketingType;
    }

    public void setMarketingType(String marketingType) {
        this.marketingType = marketingType;
    }

    public String getMarketingTypeMc() {
        return marketingTypeMc;
    }

    public void setMarketingTypeMc(String marketingTypeMc) {
        this.marketingTypeMc = marketingTypeMc;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public double getRebate() {
        return rebate;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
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

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }
}
