/*
 * Serializable page of results: the outer object holds the paging numbers pageNo, pageSize, total
 * and sortTarget, loosely typed order and sort values, and a list of nested ListBean line records.
 * ListBean adds an isCheck flag that is declared apart from its other fields but is read and
 * written the same way. No method computes anything; each accessor reads or writes one field, so
 * any paging arithmetic or totalling is left to callers.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarBean implements Serializable {

    /**
     * order and sort are typed Object, so whatever type is assigned is kept as is; they start
     * null, and callers must check instanceof or cast before using them.
     */
    private Object order;
    /**
     * These int fields default to 0, so a page number, size or total that was never set reads the
     * same as a real zero.
     */
    private int pageNo;
    private int pageSize;
    private Object sort;
    private int sortTarget;
    private int total;
    /**
     * The getter returns the stored list reference, which is null until set; changes made through
     * it, such as toggling isCheck on an entry, alter this page object.
     */
    private List<ListBean> list;
    public void setOrder(Object order) {
        this.order = order;
    }
    public Object getOrder() {
        return order;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }
    public int getPageNo() {
        return pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
    public int getPageSize() {
        return pageSize;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }
    public Object getSort() {
        return sort;
    }

    public void setSortTarget(int sortTarget) {
        this.sortTarget = sortTarget;
    }
    public int getSortTarget() {
        return sortTarget;
    }

    public void setTotal(int total) {
        this.total = total;
    }
    public int getTotal() {
        return total;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }
    public List<ListBean> getList() {
        return list;
    }

    /**
     * One line record. Prices are double, counts and usePoint are int, and groupPrice, useVoucher
     * and weight are Object, so their runtime type depends on what was assigned.
     */
    public static class ListBean implements Serializable {
        private String buyType;
        private int goodsManageId;
        private String goodsName;
        private int goodsNum;
        private int groupMaxNum;
        private Object groupPrice;
        private int id;
        private String marketingType;
        private String marketingTypeMc;
        private int maxGoodsNum;
        /**
         * minGoodsNum and maxGoodsNum are stored beside goodsNum, but no setter keeps goodsNum
         * between them; any range check has to happen wherever goodsNum is set.
         */
        private int minGoodsNum;
        private String origin;
        private double retailPrice;
        private String smallPic;
        private int usePoint;
        private Object useVoucher;
        private double vipPrice;
        private Object weight;

        /**
         * isCheck and setCheck form a JavaBeans property named check over the field isCheck, which
         * is declared below these accessors and starts false for each new instance.
         */
        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        private boolean isCheck;

        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }
        public String getBuyType() {
            return buyType;
        }

        public void setGoodsManageId(int goodsManageId) {
            this.goodsManageId = goodsManageId;
        }
        public int getGoodsManageId() {
            return goodsManageId;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }
        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsNum(int goodsNum) {
            this.goodsNum = goodsNum;
        }
        public int getGoodsNum() {
            return goodsNum;
        }

        public void setGroupMaxNum(int groupMaxNum) {
            this.groupMaxNum = groupMaxNum;
        }
        public int getGroupMaxNum() {
            return groupMaxNum;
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

        public void setMarketingType(String marketingType) {
            this.marketingType = marketingType;
        }
        public String getMarketingType() {
            return marketingType;
        }

        public void setMarketingTypeMc(String marketingTypeMc) {
            this.marketingTypeMc = marketingTypeMc;
        }
        public String getMarketingTypeMc() {
            return marketingTypeMc;
        }

        public void setMaxGoodsNum(int maxGoodsNum) {
            this.maxGoodsNum = maxGoodsNum;
        }
        public int getMaxGoodsNum() {
            return maxGoodsNum;
        }

        public void setMinGoodsNum(int minGoodsNum) {
            this.minGoodsNum = minGoodsNum;
        }
        public int getMinGoodsNum() {
            return minGoodsNum;
        }

        public void setOrigin(String origin) {
            this.origin = origin;
        }
        public String getOrigin() {
            return origin;
        }

        public void setRetailPrice(double retailPrice) {
            this.retailPrice = retailPrice;
        }
        public double getRetailPrice() {
            return retailPrice;
        }

        public void setSmallPic(String smallPic) {
            this.smallPic = smallPic;
        }
        public String getSmallPic() {
            return smallPic;
        }

        public void setUsePoint(int usePoint) {
            this.usePoint = usePoint;
        }
        public int getUsePoint() {
            return usePoint;
        }

        public void setUseVoucher(Object useVoucher) {
            this.useVoucher = useVoucher;
        }
        public Object getUseVoucher() {
            return useVoucher;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }
        public double getVipPrice() {
            return vipPrice;
        }

        public void setWeight(Object weight) {
            this.weight = weight;
        }
        public Object getWeight() {
            return weight;
        }

    }

}
