/*
 * Binds each annotated view field of ShareServiceOrderPay to the view with the same id under a
 * root view, and clears those fields again in unbind. The one-argument constructor uses the
 * activity window's decor view as the root. findRequiredViewAsType fails with a message naming the
 * field when a view is missing or has another type.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class ShareServiceOrderPay_ViewBinding implements Unbinder {
  /**
   * Activity whose fields were filled in; it becomes null once unbind has run.
   */
  private ShareServiceOrderPay target;

  @UiThread
  public ShareServiceOrderPay_ViewBinding(ShareServiceOrderPay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareServiceOrderPay_ViewBinding(ShareServiceOrderPay target, View source) {
    this.target = target;

    target.tvTitleBack = Utils.findRequiredViewAsType(source, R.id.tvTitleBack, "field 'tvTitleBack'", ImageView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.service_card_name = Utils.findRequiredViewAsType(source, R.id.service_card_name, "field 'service_card_name'", TextView.class);
    target.service_card_shengyu = Utils.findRequiredViewAsType(source, R.id.service_card_shengyu, "field 'service_card_shengyu'", TextView.class);
    target.service_card = Utils.findRequiredViewAsType(source, R.id.service_card, "field 'service_card'", RadioButton.class);
    target.ly_service_card = Utils.findRequiredViewAsType(source, R.id.ly_service_card, "field 'ly_service_card'", RelativeLayout.class);
    target.radio_pay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radio_pay'", RadioGroup.class);
    target.pay_commit = Utils.findRequiredViewAsType(source, R.id.pay_commit, "field 'pay_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running twice.
    ShareServiceOrderPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the activity's references to its views once the bindings are
    // released.
    target.tvTitleBack = null;
    target.pay_price = null;
    target.service_card_name = null;
    target.service_card_shengyu = null;
    target.service_card = null;
    target.ly_service_card = null;
    target.radio_pay = null;
    target.pay_commit = null;
  }
}
