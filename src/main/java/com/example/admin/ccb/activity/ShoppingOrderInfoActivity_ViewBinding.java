/*
 * Butter Knife binding for ShoppingOrderInfoActivity. The constructor looks up each view ID in the
 * source view tree and assigns the typed view to the matching field on the activity. unbind clears
 * those same fields and the stored target, so a second call fails rather than silently doing
 * nothing.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ShoppingOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are written; null means unbind has already run.
   */
  private ShoppingOrderInfoActivity target;

  @UiThread
  public ShoppingOrderInfoActivity_ViewBinding(ShoppingOrderInfoActivity target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderInfoActivity_ViewBinding(ShoppingOrderInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing or the view is not of the given class;
    // the quoted field name goes into that error message.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.shopping_order_info_type = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_type, "field 'shopping_order_info_type'", TextView.class);
    target.shopping_order_info_type_text = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_type_text, "field 'shopping_order_info_type_text'", TextView.class);
    target.shopping_order_info_price = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_price, "field 'shopping_order_info_price'", TextView.class);
    target.shopping_order_info_icon = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_icon, "field 'shopping_order_info_icon'", ImageView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
    target.shopping_order_info_goods = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_goods, "field 'shopping_order_info_goods'", RecyclerView.class);
    target.shopping_order_info_ordernum = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_ordernum, "field 'shopping_order_info_ordernum'", TextView.class);
    target.shopping_order_info_time = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_time, "field 'shopping_order_info_time'", TextView.class);
    target.shopping_order_info_yunfei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_yunfei, "field 'shopping_order_info_yunfei'", TextView.class);
    target.shopping_order_info_point = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_point, "field 'shopping_order_info_point'", TextView.class);
    target.shopping_order_action1 = Utils.findRequiredViewAsType(source, R.id.shopping_order_action1, "field 'shopping_order_action1'", TextView.class);
    target.shopping_order_action2 = Utils.findRequiredViewAsType(source, R.id.shopping_order_action2, "field 'shopping_order_action2'", TextView.class);
    target.shopping_order_action3 = Utils.findRequiredViewAsType(source, R.id.shopping_order_action3, "field 'shopping_order_action3'", TextView.class);
    target.shopping_order_info_shuifei = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_shuifei, "field 'shopping_order_info_shuifei'", TextView.class);
    target.shopping_order_info_huilv = Utils.findRequiredViewAsType(source, R.id.shopping_order_info_huilv, "field 'shopping_order_info_huilv'", TextView.class);
    target.ly_jifen = Utils.findRequiredViewAsType(source, R.id.ly_jifen, "field 'ly_jifen'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderInfoActivity target = this.target;
    // Guards against a second unbind, which would otherwise try to clear fields on an already
    // released target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each bound view so the activity keeps no references to its views after unbind.
    target.header = null;
    target.shopping_order_info_type = null;
    target.shopping_order_info_type_text = null;
    target.shopping_order_info_price = null;
    target.shopping_order_info_icon = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_defilt = null;
    target.address_info = null;
    target.shopping_order_info_goods = null;
    target.shopping_order_info_ordernum = null;
    target.shopping_order_info_time = null;
    target.shopping_order_info_yunfei = null;
    target.shopping_order_info_point = null;
    target.shopping_order_action1 = null;
    target.shopping_order_action2 = null;
    target.shopping_order_action3 = null;
    target.shopping_order_info_shuifei = null;
    target.shopping_order_info_huilv = null;
    target.ly_jifen = null;
  }
}
