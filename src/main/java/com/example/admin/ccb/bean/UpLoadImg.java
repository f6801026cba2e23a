/*
 * Wraps a single commentPic string with a getter and setter, and can be serialized.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 上传图片评论
 */

public class UpLoadImg implements Serializable {

    private String commentPic;

    public String getCommentPic() {
        return commentPic;
    }

    public void setCommentPic(String commentPic) {
        this.commentPic = commentPic;
    }
}
