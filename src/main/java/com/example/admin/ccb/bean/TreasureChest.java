/*
 * An empty serializable type with no fields or methods.
 */
package com.example.admin.ccb.bean;

import java.io.Serializable;

public class TreasureChest implements Serializable{

}
