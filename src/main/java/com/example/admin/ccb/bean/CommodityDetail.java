/*
 * Carries a product's detail in public fields with no accessors. JSON keys map to field names
 * exactly as written, including the odd case of iSCollec.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 商品详情，字段按 JSON 键名直接读写
 */
public class CommodityDetail {
    public String goodsName;
    public int usePoint;
    public double vipPrice;
    public double retailPrice;
    public double netValue;
    public String marketingType;
    public String marketingTypeMc;//逗号分隔的营销类型
    public String topCategoryName;
    public List<goodsBanner> goodsBannerList;
    public List<BgGoodsSpecList> bgGoodsSpecList;
    public String goodsRemark;//HTML 描述
    public String iSCollec;//是否收藏 Y/N
    public double groupPrice;
    public String groupEndTime;
    public int groupMaxNum;
    public int groupSoldNum;
    public int groupNumber;
    public int groupTuxedoNum;
    /**
     * Ints default to 0 when the JSON leaves them out, so a missing minimum or maximum reads as 0.
     */
    public int minGoodsNum;
    public int maxGoodsNum;
}
