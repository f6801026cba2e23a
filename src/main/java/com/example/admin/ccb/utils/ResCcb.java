package com.example.admin.ccb.utils;

public class ResCcb {

    /** Hot search terms offered on the search screen. */
    public static String[] searchLists = {"血压计", "按摩椅", "蛋白粉", "养生茶", "枸杞", "保健品"};
}
