/*
 * Finds each view of the order-commit screen in a view tree and stores it in the matching field of
 * ShoppingCarCommitActivty, then clears those same fields again in unbind. The one-argument
 * constructor searches the activity's window decor view, so the activity's content view must
 * already be set when it runs. Every lookup goes through Utils.findRequiredViewAsType, which fails
 * if the id is absent or the view has a different type. unbind nulls the stored target before it
 * clears anything, so a second call throws instead of clearing twice.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ShoppingCarCommitActivty_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind reads a null here as bindings already
   * cleared.
   */
  private ShoppingCarCommitActivty target;

  @UiThread
  public ShoppingCarCommitActivty_ViewBinding(ShoppingCarCommitActivty target) {
    // Uses the decor view as the root so that the lookups cover the whole window, including the
    // layout the activity set as its content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarCommitActivty_ViewBinding(ShoppingCarCommitActivty target, View source) {
    this.target = target;

    // The quoted string describes the field for the error raised when the id is missing or the
    // found view is not of the given class, here the custom Header view.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.shoppingcar_address = Utils.findRequiredViewAsType(source, R.id.shoppingcar_address, "field 'shoppingcar_address'", RelativeLayout.class);
    target.shoppingcar_no_address = Utils.findRequiredViewAsType(source, R.id.shoppingcar_no_address, "field 'shoppingcar_no_address'", RelativeLayout.class);
    target.shoppingcar_commit_list = Utils.findRequiredViewAsType(source, R.id.shoppingcar_commit_list, "field 'shoppingcar_commit_list'", RecyclerView.class);
    target.car_commit_goods_num = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_num, "field 'car_commit_goods_num'", TextView.class);
    target.car_commit_goods_price = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_price, "field 'car_commit_goods_price'", TextView.class);
    target.jifen = Utils.findRequiredViewAsType(source, R.id.jifen, "field 'jifen'", RelativeLayout.class);
    // The fields below are typed as CheckBox and EditText, so the layout must declare those ids
    // with those widget types, or the cast check fails here.
    target.car_commit_goods_jifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_jifen, "field 'car_commit_goods_jifen'", CheckBox.class);
    target.car_commit_goods_jifennum = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_jifennum, "field 'car_commit_goods_jifennum'", EditText.class);
    target.car_commit_goods_myjifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_myjifen, "field 'car_commit_goods_myjifen'", TextView.class);
    target.car_commit_goods_pricejifen = Utils.findRequiredViewAsType(source, R.id.car_commit_goods_pricejifen, "field 'car_commit_goods_pricejifen'", TextView.class);
    target.shoppingcar_freight = Utils.findRequiredViewAsType(source, R.id.shoppingcar_freight, "field 'shoppingcar_freight'", TextView.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    target.tv_go_to_pay = Utils.findRequiredViewAsType(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.shopping_order_info_shuifei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_shuifei, "field 'shopping_order_info_shuifei'", TextView.class);
    target.shopping_order_info_huilv = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_huilv, "field 'shopping_order_info_huilv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local so the field can be nulled first while the views are still
    // cleared through the local reference.
    ShoppingCarCommitActivty target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is nulled here so the activity no longer holds views
    // from this tree; a binding added above needs a matching line in this list.
    target.header = null;
    target.shoppingcar_address = null;
    target.shoppingcar_no_address = null;
    target.shoppingcar_commit_list = null;
    target.car_commit_goods_num = null;
    target.car_commit_goods_price = null;
    target.jifen = null;
    target.car_commit_goods_jifen = null;
    target.car_commit_goods_jifennum = null;
    target.car_commit_goods_myjifen = null;
    target.car_commit_goods_pricejifen = null;
    target.shoppingcar_freight = null;
    target.tv_total_price = null;
    target.tv_go_to_pay = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_defilt = null;
    target.address_info = null;
    target.shopping_order_info_shuifei = null;
    target.shopping_order_info_huilv = null;
  }
}
