/*
 * Holds an app id and the key strings used to store user values. The key fields are not final, so
 * assigning one changes it for every later reader.
 */
package com.example.admin.ccb.config;

public class Config {

    //微信分享
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    //个人信息存储
    public static String USERIDKEY = "userId";
    public static String TOKEN = "token";
    public static String SHARE = "shareCode";
    public static String MOBILE = "mobile";
    public static String HEADPIC = "headPic";

}
