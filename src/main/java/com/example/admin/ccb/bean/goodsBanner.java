/*
 * Public fields only: a picture string and an int id.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 商品轮播图 数据实体
 */

public class goodsBanner implements Serializable{

    public String bgGoodsPic;
    public int id;
}
