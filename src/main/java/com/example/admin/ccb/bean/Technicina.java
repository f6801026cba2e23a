/*
 * Models one page of technician summaries for listing, each with an id, head picture, real name,
 * type remark and rating, under a total count.
 */
package com.example.admin.ccb.bean;

import java.util.List;

/**
 * 附近技师分页
 */
public class Technicina {
    private int total;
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

    /**
     * A trimmed subset of TechnicianInfo's fields kept as a separate type; it is not Serializable,
     * so it cannot be passed where Serializable is required.
     */
    public static class ListBean {
        private int id;
        private String headPic;
        private String realName;
        private String typeRemark;
        /**
         * Float rating, as in TechnicianInfo; an absent value reads as 0.0, which cannot be told
         * apart from a real zero score.
         */
        private float commentScore;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getTypeRemark() {
            return typeRemark;
        }

        public void setTypeRemark(String typeRemark) {
            this.typeRemark = typeRemark;
        }

        public float getCommentScore() {
            return commentScore;
        }

        public void setCommentScore(float commentScore) {
            this.commentScore = commentScore;
        }
    }
}
