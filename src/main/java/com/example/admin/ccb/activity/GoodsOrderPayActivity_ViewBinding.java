/*
 * Wires the seven view fields of GoodsOrderPayActivity to views looked up by id in a source view,
 * which is the window's decor view when only the activity is given. findRequiredViewAsType throws
 * when an id is absent or the view is of another class, so the layout must contain each id with a
 * matching type. unbind clears the same seven fields and nulls target first, so it works only
 * once; any later call throws IllegalStateException.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class GoodsOrderPayActivity_ViewBinding implements Unbinder {
  private GoodsOrderPayActivity target;

  @UiThread
  public GoodsOrderPayActivity_ViewBinding(GoodsOrderPayActivity target) {
    // Delegates to the two-argument constructor with the decor view, so the content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsOrderPayActivity_ViewBinding(GoodsOrderPayActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.radio_pay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radio_pay'", RadioGroup.class);
    target.pay_realpoint = Utils.findRequiredViewAsType(source, R.id.pay_realpoint, "field 'pay_realpoint'", TextView.class);
    target.pay_point = Utils.findRequiredViewAsType(source, R.id.pay_point, "field 'pay_point'", TextView.class);
    target.pay_commit = Utils.findRequiredViewAsType(source, R.id.pay_commit, "field 'pay_commit'", Button.class);
    target.pay_use_point = Utils.findRequiredViewAsType(source, R.id.pay_use_point, "field 'pay_use_point'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsOrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.pay_price = null;
    target.radio_pay = null;
    target.pay_realpoint = null;
    target.pay_point = null;
    target.pay_commit = null;
    target.pay_use_point = null;
  }
}
