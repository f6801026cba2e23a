/*
 * A public list of Data items, each with icon and title strings.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 首页小菜单
 */

public class homeMenuBean {
    public List<Data> datas;

    public static class Data {
        public String icon;
        public String title;
    }
}
