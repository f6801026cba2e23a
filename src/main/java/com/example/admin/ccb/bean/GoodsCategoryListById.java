/*
 * Holds the data for one top category: its banner and a tree of second-level categories, each with
 * its own third-level list. Static inner classes mirror each JSON level, and every field has a
 * getter and setter.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 一级分类的横幅与二、三级分类
 */
public class GoodsCategoryListById {
    private String oneBanner;
    /**
     * Null when the JSON lacks this key, as is true of every list field in this tree.
     */
    private List<TwoCategoryListBean> twoCategoryList;

    public String getOneBanner() {
        return oneBanner;
    }

    public void setOneBanner(String oneBanner) {
        this.oneBanner = oneBanner;
    }

    public List<TwoCategoryListBean> getTwoCategoryList() {
        return twoCategoryList;
    }

    public void setTwoCategoryList(List<TwoCategoryListBean> twoCategoryList) {
        this.twoCategoryList = twoCategoryList;
    }

    /**
     * The second level carries only a name and its children. Unlike the third level, it has no id.
     */
    public static class TwoCategoryListBean {
        private String goodsCategoryName;
        private List<ThreeCategoryListBean> threeCategoryList;

        public String getGoodsCategoryName() {
            return goodsCategoryName;
        }

        public void setGoodsCategoryName(String goodsCategoryName) {
            this.goodsCategoryName = goodsCategoryName;
        }

        public List<ThreeCategoryListBean> getThreeCategoryList() {
            return threeCategoryList;
        }

        public void setThreeCategoryList(List<ThreeCategoryListBean> threeCategoryList) {
            this.threeCategoryList = threeCategoryList;
        }

        /**
         * The third level is the only one with an id, alongside a name and a picture.
         */
        public static class ThreeCategoryListBean {
            private int id;
            private String goodsCategoryName;
            /**
             * Spelled picAppFlie; any mapping from JSON by field name depends on that exact
             * spelling.
             */
            private String picAppFlie;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getGoodsCategoryName() {
                return goodsCategoryName;
            }

            public void setGoodsCategoryName(String goodsCategoryName) {
                this.goodsCategoryName = goodsCategoryName;
            }

            public String getPicAppFlie() {
                return picAppFlie;
            }

            public void setPicAppFlie(String picAppFlie) {
                this.picAppFlie = picAppFlie;
            }
        }
    }
}
