/*
 * Holds one page of GoodsManage items with a total count; both fields have a getter and setter.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 首页商品分页
 */
public class GoodsManageList {
    private int total;
    private List<GoodsManage> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<GoodsManage> getList() {
        return list;
    }

    public void setList(List<GoodsManage> list) {
        this.list = list;
    }
}
