/*
 * Serializable holder for a single public url string.
 */
package com.example.admin.ccb.base;

import java.io.Serializable;

public class CardViewpagerBean implements Serializable {

    public String url;

}
