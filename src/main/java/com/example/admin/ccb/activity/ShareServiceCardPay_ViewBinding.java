/*
 * Binds the four views of ShareServiceCardPay from a root view and clears them again. The
 * one-argument constructor uses the window's decor view as the root. Each lookup by id is required
 * and typed, so a missing view or a wrong type fails at bind time with the field name in the
 * message. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class ShareServiceCardPay_ViewBinding implements Unbinder {
  private ShareServiceCardPay target;

  @UiThread
  public ShareServiceCardPay_ViewBinding(ShareServiceCardPay target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareServiceCardPay_ViewBinding(ShareServiceCardPay target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when the view is absent or of another
    // type.
    target.tvTitleBack = Utils.findRequiredViewAsType(source, R.id.tvTitleBack, "field 'tvTitleBack'", ImageView.class);
    target.pay_price = Utils.findRequiredViewAsType(source, R.id.pay_price, "field 'pay_price'", TextView.class);
    target.radio_pay = Utils.findRequiredViewAsType(source, R.id.radio_pay, "field 'radio_pay'", RadioGroup.class);
    target.pay_commit = Utils.findRequiredViewAsType(source, R.id.pay_commit, "field 'pay_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareServiceCardPay target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes the guard above reject any later call.
    this.target = null;

    target.tvTitleBack = null;
    target.pay_price = null;
    target.radio_pay = null;
    target.pay_commit = null;
  }
}
