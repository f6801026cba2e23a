/*
 * Holds one page of media items with a total count. Each item carries an id, title, picture and
 * video link, all with getters and setters.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 新媒体分页
 */
public class HomeNewMediaVideoList {
    private int total;
    /**
     * Null when the JSON has no list key.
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
        /**
         * A primitive int, so 0 if the JSON omits it.
         */
        private int id;
        private String mediaTitle;
        private String mediaPic;
        /**
         * Kept as a plain string; nothing here checks or parses the link.
         */
        private String videoLink;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMediaTitle() {
            return mediaTitle;
        }

        public void setMediaTitle(String mediaTitle) {
            this.mediaTitle = mediaTitle;
        }

        public String getMediaPic() {
            return mediaPic;
        }

        public void setMediaPic(String mediaPic) {
            this.mediaPic = mediaPic;
        }

        public String getVideoLink() {
            return videoLink;
        }

        public void setVideoLink(String videoLink) {
            this.videoLink = videoLink;
        }
    }
}
