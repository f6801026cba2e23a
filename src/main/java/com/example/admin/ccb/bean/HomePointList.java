/*
 * A flat holder of five strings with getters and setters. No value is parsed, so number, code and
 * the state code stay text.
 */
package com.example.admin.ccb.bean;

/**
 * 积分页的开奖行：标题、期数、开奖号、中奖状态码及其文字
 */
public class HomePointList {
    private String title;
    private String number;
    /**
     * Stored as a String, so leading zeros in a drawn number are kept.
     */
    private String code;
    private String codeType;
    private String type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCodeType() {
        return codeType;
    }

    public void setCodeType(String codeType) {
        this.codeType = codeType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
