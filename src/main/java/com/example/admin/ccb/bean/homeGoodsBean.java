/*
 * Public fields nest lists: each Data has icon, title, content and a PicList list, each entry
 * holding one pic.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 首页商品列表
 */

public class homeGoodsBean {
    public List<Data> datas;

    public static class Data {
        public String icon;
        public String title;
        public String content;
        public List<PicList> images;

        public static class PicList {
            public String pic;
        }
    }
}
