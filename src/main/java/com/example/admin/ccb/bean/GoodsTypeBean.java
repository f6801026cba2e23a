/*
 * Wraps one page of goods items. The paging fields say which page this is, its size and the
 * overall total, and list holds that page's items as ListBean values. Each getter and setter
 * passes a value or reference straight through with no checks. ListBean repeats the goods fields
 * of GoodsManage except collectType, with weight as a double. Both the outer class and ListBean
 * are Serializable, but serializing the outer object also needs the List implementation stored in
 * list to be serializable.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 馆藏物品分类实体类
 */
public class GoodsTypeBean implements Serializable{

    /**
     * order and sort are typed Object, so any value type can be stored in them, and code reading
     * them must check the actual type before casting.
     */
    private Object order;
    /**
     * pageNo, pageSize and total are plain ints with no range check, and the page count is left to
     * the caller; for example, total 45 with pageSize 20 gives ceil(45 / 20) = 3 pages.
     */
    private int pageNo;
    private int pageSize;
    private Object sort;
    private int sortTarget;
    private int total;
    /**
     * list stays null until setList is called, so callers should test for null before iterating.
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

    /**
     * Returns the stored list reference itself, so adding or removing items through the result
     * changes this bean's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the given reference without copying it, so later changes to the caller's list show up
     * here too.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * As a static nested class, a ListBean can be created on its own, without an outer
     * GoodsTypeBean instance.
     */
    public static class ListBean implements Serializable {
        public double netValue;//商品总净值
        public String buyType;//购买类型
        public String buyTypeMc;//字典码类型
        public int goodsCategoryId;//商品类别id
        public String goodsCategoryName;//商品类别名字
        public String goodsMumber;//商品编号
        public String goodsName;//商品名称
        public String groupEndTime;//开团截止时间
        public double groupPrice;//拼团所需价格
        /**
         * As in GoodsManage, the accessors for this field are getISCollec and setISCollec.
         */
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
         * weight is a double here, so unlike the int in GoodsManage it can hold fractional values.
         */
        public double weight;//商品重量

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
