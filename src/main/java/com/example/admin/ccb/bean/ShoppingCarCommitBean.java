/*
 * Serializable snapshot of a cart being committed: an address object, receiver and location
 * values, money and point totals, rate values, and a list of nested BgGoodsManageListBean goods
 * lines. Many fields are typed Object, so they carry whatever was assigned and start null, while
 * the int and double fields start at 0. Two extra double fields, shuifei and shuiMonery, sit among
 * the accessors and are reached through getShuifei/setShuifei and getShuifeiMoney/setShuifeiMoney.
 * No method derives a value; totals such as sumMoney are stored, not computed from the goods list.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;
import java.util.List;

public class ShoppingCarCommitBean implements Serializable {

    /**
     * address is an AddAddress object kept alongside the separate addressId int and the
     * Object-typed province, city, area and receiver fields; nothing here keeps them consistent,
     * so a caller that changes one must update the others itself.
     */
    private AddAddress address;
    private int addressId;
    private Object area;
    private Object buyType;
    private Object city;
    /**
     * freight, sumMoney and userPoint are double, while sumUsePoint, sumUseVoucher and userVoucher
     * are int; putting a double into one of the int fields needs an explicit cast that truncates
     * toward zero, for example (int) 2.9 gives 2.
     */
    private double freight;
    private Object goodsName;
    private Object goodsNum;
    /**
     * id is Object here, unlike the int id of each goods line, so comparing the two needs an
     * instanceof check or a cast first.
     */
    private Object id;
    /**
     * isDefault is a String, not a boolean, so callers compare its text rather than test a flag.
     */
    private String isDefault;
    private Object origin;
    /**
     * pointRate and voucherRate are plain ints stored beside the totals; this class never combines
     * them with sumMoney or with the goods list.
     */
    private int pointRate;
    private Object province;
    private Object receiverAddress;
    private Object receiverMobile;
    private Object receiverName;
    private double sumMoney;
    private int sumUsePoint;
    private int sumUseVoucher;
    private double userPoint;
    private int userVoucher;
    private int voucherRate;
    private Object weight;
    private List<BgGoodsManageListBean> bgGoodsManageList;
    /**
     * shuiMonery is read and written only through getShuifeiMoney and setShuifeiMoney; the
     * accessor name differs from the field name, so a mapper that matches by field name and one
     * that matches by property name see different keys.
     */
    private double shuiMonery;

    public double getShuifei() {
        return shuifei;
    }

    public void setShuifei(double shuifei) {
        this.shuifei = shuifei;
    }

    /**
     * shuifei is declared after its accessors, which makes no difference to Java; like the other
     * doubles it starts at 0.0.
     */
    private double shuifei;

    public double getShuifeiMoney() {
        return shuiMonery;
    }

    public void setShuifeiMoney(double shuifeiMoney) {
        this.shuiMonery = shuifeiMoney;
    }
    public void setAddress(AddAddress address) {
        this.address = address;
    }
    public AddAddress getAddress() {
        return address;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }
    public int getAddressId() {
        return addressId;
    }

    public void setArea(Object area) {
        this.area = area;
    }
    public Object getArea() {
        return area;
    }

    public void setBuyType(Object buyType) {
        this.buyType = buyType;
    }
    public Object getBuyType() {
        return buyType;
    }

    public void setCity(Object city) {
        this.city = city;
    }
    public Object getCity() {
        return city;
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

    public void setId(Object id) {
        this.id = id;
    }
    public Object getId() {
        return id;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }
    public String getIsDefault() {
        return isDefault;
    }

    public void setOrigin(Object origin) {
        this.origin = origin;
    }
    public Object getOrigin() {
        return origin;
    }

    public void setPointRate(int pointRate) {
        this.pointRate = pointRate;
    }
    public int getPointRate() {
        return pointRate;
    }

    public void setProvince(Object province) {
        this.province = province;
    }
    public Object getProvince() {
        return province;
    }

    public void setReceiverAddress(Object receiverAddress) {
        this.receiverAddress = receiverAddress;
    }
    public Object getReceiverAddress() {
        return receiverAddress;
    }

    public void setReceiverMobile(Object receiverMobile) {
        this.receiverMobile = receiverMobile;
    }
    public Object getReceiverMobile() {
        return receiverMobile;
    }

    public void setReceiverName(Object receiverName) {
        this.receiverName = receiverName;
    }
    public Object getReceiverName() {
        return receiverName;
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

    public void setSumUseVoucher(int sumUseVoucher) {
        this.sumUseVoucher = sumUseVoucher;
    }
    public int getSumUseVoucher() {
        return sumUseVoucher;
    }

    public void setUserPoint(double userPoint) {
        this.userPoint = userPoint;
    }
    public double getUserPoint() {
        return userPoint;
    }

    public void setUserVoucher(int userVoucher) {
        this.userVoucher = userVoucher;
    }
    public int getUserVoucher() {
        return userVoucher;
    }

    public void setVoucherRate(int voucherRate) {
        this.voucherRate = voucherRate;
    }
    public int getVoucherRate() {
        return voucherRate;
    }

    public void setWeight(Object weight) {
        this.weight = weight;
    }
    public Object getWeight() {
        return weight;
    }

    public void setBgGoodsManageList(List<BgGoodsManageListBean> bgGoodsManageList) {
        this.bgGoodsManageList = bgGoodsManageList;
    }
    /**
     * Returns the stored list itself, which is null until set; edits made through it change this
     * object.
     */
    public List<BgGoodsManageListBean> getBgGoodsManageList() {
        return bgGoodsManageList;
    }

    /**
     * One goods line. Counts, point limits and useVoucher are int, prices and weight are double,
     * and groupPrice and groupTuxedoNum are Object and start null.
     */
    public static class BgGoodsManageListBean implements Serializable {
        private String buyType;
        private String goodsName;
        private int goodsNum;
        private int groupMaxNum;
        private Object groupPrice;
        private Object groupTuxedoNum;
        private int id;
        private int maxGoodsNum;
        /**
         * maxUsePoint sits beside usePoint, and minGoodsNum and maxGoodsNum sit beside goodsNum,
         * but no setter checks one against another; for example, setGoodsNum(12) succeeds even
         * when maxGoodsNum is 10.
         */
        private int maxUsePoint;
        private int minGoodsNum;
        private String origin;
        private double retailPrice;
        private String smallPic;
        private int usePoint;
        private int useVoucher;
        private double vipPrice;
        /**
         * weight is a double here while the parent's weight is an Object, so one cannot be copied
         * into the other without a conversion.
         */
        private double weight;
        public void setBuyType(String buyType) {
            this.buyType = buyType;
        }
        public String getBuyType() {
            return buyType;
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

        public void setGroupTuxedoNum(Object groupTuxedoNum) {
            this.groupTuxedoNum = groupTuxedoNum;
        }
        public Object getGroupTuxedoNum() {
            return groupTuxedoNum;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setMaxGoodsNum(int maxGoodsNum) {
            this.maxGoodsNum = maxGoodsNum;
        }
        public int getMaxGoodsNum() {
            return maxGoodsNum;
        }

        public void setMaxUsePoint(int maxUsePoint) {
            this.maxUsePoint = maxUsePoint;
        }
        public int getMaxUsePoint() {
            return maxUsePoint;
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

        public void setUseVoucher(int useVoucher) {
            this.useVoucher = useVoucher;
        }
        public int getUseVoucher() {
            return useVoucher;
        }

        public void setVipPrice(double vipPrice) {
            this.vipPrice = vipPrice;
        }
        public double getVipPrice() {
            return vipPrice;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }
        public double getWeight() {
            return weight;
        }

    }

}
