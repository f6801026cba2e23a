/*
 * Carries one person's health readings together with a page of goods entries. The outer fields
 * hold bloodPressure, diya, stature and weight as doubles and medicalHistory as text, plus paging
 * fields. indexList holds that page's items as IndexListBean values. IndexListBean keeps its
 * fields private, so they are reached only through its getters and setters, which copy values with
 * no checks. Both classes are Serializable, so the whole structure, including the stored list,
 * must be serializable to be written out.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 健康管理
 */
public class HealthyBean implements Serializable{

    /**
     * The readings are doubles that default to 0, so a reading that was never set looks the same
     * as a measured 0.
     */
    private double bloodPressure;
    private double diya;
    private String medicalHistory;
    /**
     * order and sort are Object, so any value type fits, and callers must check the type before
     * casting.
     */
    private Object order;
    private int pageNo;
    private int pageSize;
    private Object sort;
    /**
     * sortTarget is a double here, while GoodsTypeBean stores the same-named field as an int, so
     * moving a value between them needs a cast.
     */
    private double sortTarget;
    private double stature;
    private int total;
    private double weight;
    /**
     * indexList stays null until setIndexList runs, so readers should guard against null.
     */
    private List<IndexListBean> indexList;

    public double getBloodPressure() {
        return bloodPressure;
    }

    public void setBloodPressure(double bloodPressure) {
        this.bloodPressure = bloodPressure;
    }

    public double getDiya() {
        return diya;
    }

    public void setDiya(double diya) {
        this.diya = diya;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public double getStature() {
        return stature;
    }

    public void setStature(double stature) {
        this.stature = stature;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public double getSortTarget() {
        return sortTarget;
    }

    public void setSortTarget(double sortTarget) {
        this.sortTarget = sortTarget;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public String getMedicalHistory() {
        return medicalHistory;
    }


    public void setMedicalHistory(String medicalHistory) {
        this.medicalHistory = medicalHistory;
    }

    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it alter this bean.
     */
    public List<IndexListBean> getIndexList() {
        return indexList;
    }

    public void setIndexList(List<IndexListBean> indexList) {
        this.indexList = indexList;
    }

    /**
     * A static nested class, so instances are created without an outer HealthyBean.
     */
    public static class IndexListBean implements Serializable {

        private String buyType;
        private String buyTypeMc;
        private int goodsCategoryId;
        /**
         * goodsCategoryName and iSCollec are Object here rather than String, so a reader must
         * check their type before treating them as text.
         */
        private Object goodsCategoryName;
        private String goodsMumber;
        private String goodsName;
        private String groupEndTime;
        private double groupPrice;
        private Object iSCollec;
        private int id;
        private String marketingType;
        private String marketingTypeMc;
        private double netValue;
        private String origin;
        private double rebate;
        private double retailPrice;
        private String smallPic;
        private double vipPrice;
        /**
         * weight is a double, matching GoodsTypeBean.ListBean and differing from the int in
         * GoodsManage.
         */
        private double weight;

        /**
         * getiSCollec and setiSCollec read and write the same iSCollec field as getISCollec and
         * setISCollec further down, so a value set through either pair is returned by both.
         */
        public Object getiSCollec() {
            return iSCollec;
        }

        public void setiSCollec(Object iSCollec) {
            this.iSCollec = iSCollec;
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

        public Object getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(Object goodsCategoryName) {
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
         * Under JavaBeans naming this pair names a property ISCollec, while getiSCollec names
         * iSCollec, so property-based tools can treat them as two different properties backed by
         * the same field.
         */
        public Object getISCollec() {
            return iSCollec;
        }

        public void setISCollec(Object ISCollec) {
            this.iSCollec = ISCollec;
        }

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

        public double getWeight() {
            return weight;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
    }
}
