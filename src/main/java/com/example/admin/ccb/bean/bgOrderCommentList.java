/*
 * Holds one comment entry: an int goodsManageId plus commentType, commentRemark and commentImgs
 * strings, with getters, setters and a toString.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 评论实体
 */

public class bgOrderCommentList implements Serializable {

    /**
     * A primitive int, so an unset id reads as 0 rather than null.
     */
    private int goodsManageId;
    private String commentType;
    private String commentRemark;
    /**
     * A single String. Any list of images is encoded into it outside this class, and nothing here
     * splits it.
     */
    private String commentImgs;

    public int getGoodsManageId() {
        return goodsManageId;
    }

    public void setGoodsManageId(int goodsManageId) {
        this.goodsManageId = goodsManageId;
    }

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getCommentRemark() {
        return commentRemark;
    }

    public void setCommentRemark(String commentRemark) {
        this.commentRemark = commentRemark;
    }

    public String getCommentImgs() {
        return commentImgs;
    }

    public void setCommentImgs(String commentImgs) {
        this.commentImgs = commentImgs;
    }

    @Override
    public String toString() {
        return "bgOrderCommentList{" +
                "goodsManageId=" + goodsManageId +
                ", commentType='" + commentType + '\'' +
                ", commentRemark='" + commentRemark + '\'' +
                ", commentImgs='" + commentImgs + '\'' +
                '}';
    }
}
