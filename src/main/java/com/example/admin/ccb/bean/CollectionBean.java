/*
 * Serializable page of collected goods. It holds the paging numbers (page number, page size, total
 * and sort target), the untyped order and sort values, and a list of ListBean entries. Each
 * ListBean carries one goods item's ids, names, type codes with their labels, prices, rebate,
 * weight, origin, picture, group end time and a collected flag. All state sits in private fields
 * behind plain getters and setters with no validation.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class CollectionBean implements Serializable {
    /**
     * order : null
     * pageNo : 1
     * pageSize : 10
     * sort : null
     * sortTarget : 0
     * total : 2
     */

    private Object order;
    /**
     * pageNo, pageSize and total are stored exactly as sent, and no page count or bounds are
     * derived from them here.
     */
    private int pageNo;
    private int pageSize;
    private Object sort;
    private int sortTarget;
    private int total;
    /**
     * Null until it is set or deserialized. getList returns this same list object, not a copy.
     */
    private List<ListBean> list;

    public Object getOrder() {
        return order;
    }

    public void setOrder(Object order) {
        this.order = order;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public Object getSort() {
        return sort;
    }

    public void setSort(Object sort) {
        this.sort = sort;
    }

    public int getSortTarget() {
        return sortTarget;
    }

    public void setSortTarget(int sortTarget) {
        this.sortTarget = sortTarget;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so Gson can create entries without a CollectionBean instance. It is
     * Serializable so the outer list can be serialized along with it.
     */
    public static class ListBean implements Serializable {
        /**
         * buyType : 10002
         * buyTypeMc : 零售
         * goodsCategoryId : 100
         * goodsCategoryName : null
         * goodsMumber :
         * goodsName : 有机红薯
         * groupEndTime : 2019-12-21 00:00:00
         * groupPrice : 19.09
         * iSCollec : Y
         * id : 20
         * marketingType : 10001
         * marketingTypeMc :  普通
         * origin : 北京
         * rebate : 2.14
         * retailPrice : 23.94
         * vipPrice : 21.94
         * weight : 0.97
         */

        private String buyType;
        private String buyTypeMc;
        private int goodsCategoryId;
        /**
         * Typed Object like the outer order and sort, which fits the null shown in the sample.
         */
        private Object goodsCategoryName;
        private String goodsMumber;
        private String goodsName;
        /**
         * Kept as the raw date-time string, for example 2019-12-21 00:00:00, with no parsing.
         */
        private String groupEndTime;
        /**
         * groupPrice, rebate, retailPrice, vipPrice and weight are doubles, so a value such as
         * 19.09 is stored in binary floating point and may not be exact.
         */
        private double groupPrice;
        /**
         * The accessors are named getISCollec and setISCollec, but Gson reads the field itself.
         * The JSON key must therefore be iSCollec, as in the sample, where it holds Y.
         */
        private String iSCollec;
        private int id;
        /**
         * marketingType and buyType are string codes, and each has a matching Mc label field, for
         * example 10002 with 零售.
         */
        private String marketingType;
        private String marketingTypeMc;
        private String origin;
        private double rebate;
        private double retailPrice;
        /**
         * smallPic does not appear in the sample above and stays null when the JSON lacks it.
         */
        private String smallPic;
        private double vipPrice;
        private double weight;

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

        public String getISCollec() {
            return iSCollec;
        }

        public void setISCollec(String iSCollec) {
            this.iSCollec = iSCollec;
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
