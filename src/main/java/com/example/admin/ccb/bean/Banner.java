/*
 * Plain data holder for one banner: its link, picture, goods name, title and numeric id.
 */
package com.example.admin.ccb.bean;

public class Banner {

    /**
     * bannerLink : #/pages/redenvelope/superRedenvelope?goodsId=10001&marketingType=10001
     * bannerTitle : superRedenvelope
     * id : 15
     */

    public String bannerLink;
    public String bannerPic;
    public String goodsName;
    public String bannerTitle;
    public int id;
}
