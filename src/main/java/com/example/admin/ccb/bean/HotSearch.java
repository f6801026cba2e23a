/*
 * Holds one search-history entry as a single mutable name, which is null until set.
 */
package com.example.admin.ccb.bean;

/**
 * 搜索历史的一项
 */
public class HotSearch {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
