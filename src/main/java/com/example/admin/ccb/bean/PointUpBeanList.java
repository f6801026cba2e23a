/*
 * Pairs a total count with one page of PointUpBean records; the list stays null until set and is
 * returned by reference.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 升值记录分页
 */
public class PointUpBeanList {
    private int total;
    private List<PointUpBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<PointUpBean> getList() {
        return list;
    }

    public void setList(List<PointUpBean> list) {
        this.list = list;
    }
}
