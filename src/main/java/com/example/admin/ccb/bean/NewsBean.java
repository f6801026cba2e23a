/*
 * Models one page of messages: a total count and a list of entries, each with an id, title,
 * content and creation time.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 消息列表
 */
public class NewsBean {
    /**
     * Whole-result count; nothing ties it to the list size, and it stays 0 if never set.
     */
    private int total;
    /**
     * Null until set; getList returns the stored reference, not a copy, so edits through it reach
     * this bean.
     */
    private List<ListBean> list;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private int id;
        private String title;
        private String content;
        /**
         * Timestamp as text; the bean neither parses nor validates it.
         */
        private String createdTime;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(String createdTime) {
            this.createdTime = createdTime;
        }
    }
}
