/*
 * Serializable order record holding location strings, an order code and state values, money
 * totals, an address object and a list of BgVipOrderGoodsVoBean entries. It only stores values:
 * each accessor reads or writes one field, and no total is computed from the goods list. Like the
 * commit object, it carries shuifei and shuiMonery, exposed as getShuifei/setShuifei and
 * getShuifeiMoney/setShuifeiMoney.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingOrderInfo  implements Serializable {

    /**
     * area, city and receiverAddress are String here while province is Object, so reading province
     * as text needs a cast or a toString call.
     */
    private String area;
    private String buyType;
    private String city;
    private String createdTime;
    private double freight;
    private Object goodsName;
    private Object groupPrice;
    private int id;
    private Object marketingType;
    private String marketingTypeMc;
    private String orderCode;
    /**
     * orderState and orderStateMc are two separate Strings, and setting one leaves the other
     * unchanged.
     */
    private String orderState;
    private String orderStateMc;
    private String origin;
    /**
     * payMoney is Object while sumMoney, scoreMoney and freight are double; a payMoney that holds
     * a number must be cast before arithmetic, and it is null rather than 0 when unset.
     */
    private Object payMoney;
    private Object province;
    private String receiverAddress;
    private double scoreMoney;
    private double sumMoney;
    /**
     * sumUseVoucher is double here but int in ShoppingCarCommitBean, while sumUsePoint is int in
     * both; copying the voucher total from the commit object widens it without loss, but copying
     * it back needs a cast that truncates, for example (int) 2.5 gives 2.
     */
    private double sumUseVoucher;
    private Object weight;
    /**
     * The goods list getter returns the stored reference, which is null until set.
     */
    private List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo;
    private AddAddress address;
    /**
     * goodsNum is typed Object, so it may hold a number or text and starts null.
     */
    private Object goodsNum;
    private int sumUsePoint;
    /**
     * shuiMonery is reached only through getShuifeiMoney and setShuifeiMoney and is separate from
     * shuifei, which is declared further down after its own accessors; both start at 0.0.
     */
    private double shuiMonery;

    public AddAddress getAddress() {
        return address;
    }

    public void setAddress(AddAddress address) {
        this.address = address;
    }


    public void setArea(String area) {
        this.area = area;
    }
    public String getArea() {
        return area;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }
    public String getBuyType() {
        return buyType;
    }

    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }
    public String getCreatedTime() {
        return createdTime;
    }

    public void setFreight(double freight) {
        this.freight = freight;
    }
    public double getFreight() {
        return freight;
    }

    public void setGoodsName(Object goodsName) {
        this.goodsName = goodsName;
    }
    public Object getGoodsName() {
        return goodsName;
    }

    public void setGoodsNum(Object goodsNum) {
        this.goodsNum = goodsNum;
    }
    public Object getGoodsNum() {
        return goodsNum;
    }

    public void setGroupPrice(Object groupPrice) {
        this.groupPrice = groupPrice;
    }
    public Object getGroupPrice() {
        return groupPrice;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setMarketingType(Object marketingType) {
        this.marketingType = marketingType;
    }
    public Object getMarketingType() {
        return marketingType;
    }

    public void setMarketingTypeMc(String marketingTypeMc) {
        this.marketingTypeMc = marketingTypeMc;
    }
    public String getMarketingTypeMc() {
        return marketingTypeMc;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }
    public String getOrderState() {
        return orderState;
    }

    public void setOrderStateMc(String orderStateMc) {
        this.orderStateMc = orderStateMc;
    }
    public String getOrderStateMc() {
        return orderStateMc;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }
    public String getOrigin() {
        return origin;
    }

    public void setPayMoney(Object payMoney) {
        this.payMoney = payMoney;
    }
    public Object getPayMoney() {
        return payMoney;
    }

    public void setProvince(Object province) {
        this.province = province;
    }
    public Object getProvince() {
        return province;
    }

    public void setReceiverAddress(String receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
    public String getReceiverAddress() {
        return receiverAddress;
    }

    public void setScoreMoney(double scoreMoney) {
        this.scoreMoney = scoreMoney;
    }
    public double getScoreMoney() {
        return scoreMoney;
    }

    public void setSumMoney(double sumMoney) {
        this.sumMoney = sumMoney;
    }
    public double getSumMoney() {
        return sumMoney;
    }

    public void setSumUsePoint(int sumUsePoint) {
        this.sumUsePoint = sumUsePoint;
    }
    public int getSumUsePoint() {
        return sumUsePoint;
    }

    public void setSumUseVoucher(double sumUseVoucher) {
        this.sumUseVoucher = sumUseVoucher;
    }
    public double getSumUseVoucher() {
        return sumUseVoucher;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }
    public Object getWeight() {
        return weight;
    }

    public void setBgVipOrderGoodsVo(List<BgVipOrderGoodsVoBean> bgVipOrderGoodsVo) {
        this.bgVipOrderGoodsVo = bgVipOrderGoodsVo;
    }
    public List<BgVipOrderGoodsVoBean> getBgVipOrderGoodsVo() {
        return bgVipOrderGoodsVo;
    }
    public double getShuifei() {
        return shuifei;
    }

    public void setShuifei(double shuifei) {
        this.shuifei = shuifei;
    }

    private double shuifei;

    public double getShuifeiMoney() {
        return shuiMonery;
    }

    public void setShuifeiMoney(double shuifeiMoney) {
        this.shuiMonery = shuifeiMoney;
    }
}
