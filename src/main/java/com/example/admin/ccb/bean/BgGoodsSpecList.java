/*
 * Serializable pair of a spec name and its content text.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

public class BgGoodsSpecList implements Serializable {
    public String specName ;
    public String specContent ;
}
