package com.example.admin.ccb.bean;

import java.io.Serializable;

/**
 * 开奖对象
 */
public class RichWinningBean implements Serializable {
}
