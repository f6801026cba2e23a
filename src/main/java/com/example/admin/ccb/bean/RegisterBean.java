/*
 * Exposes public fields with no accessors; int id defaults to 0 and the strings to null.
 */
package com.example.admin.ccb.bean;

/**
 * 注册成功返回的用户信息，字段按 JSON 键名直接读取
 */
public class RegisterBean {
    public int id;
    public String tokenId;
    public String shareCode;
    public String mobile;
    public String cardNumber;
}
