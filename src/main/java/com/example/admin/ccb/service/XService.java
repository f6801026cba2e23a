/*
 * Declares a JPush JCommonService subclass with no added behaviour.
 */
package com.example.admin.ccb.service;

import cn.jpush.android.service.JCommonService;

public class XService extends JCommonService {

}
