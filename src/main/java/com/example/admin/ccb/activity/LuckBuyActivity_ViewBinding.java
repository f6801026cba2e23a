/*
 * Binds LuckBuyActivity's header, five order labels and confirm button by id, and on unbind sets
 * them all back to null, refusing a second unbind. Every lookup is required, so the layout must
 * hold each id with the stated view type.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class LuckBuyActivity_ViewBinding implements Unbinder {
  private LuckBuyActivity target;

  @UiThread
  public LuckBuyActivity_ViewBinding(LuckBuyActivity target) {
    // Passing the decor view lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckBuyActivity_ViewBinding(LuckBuyActivity target, View source) {
    // Keeps the target so unbind can clear its fields later.
    this.target = target;

    // Each failed lookup names its field in the error, for example "field 'lucky_buy_cost'".
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.lucky_buy_periods = Utils.findRequiredViewAsType(source, R.id.lucky_buy_periods, "field 'lucky_buy_periods'", TextView.class);
    target.lucky_buy_number = Utils.findRequiredViewAsType(source, R.id.lucky_buy_number, "field 'lucky_buy_number'", TextView.class);
    target.lucky_buy_multiple = Utils.findRequiredViewAsType(source, R.id.lucky_buy_multiple, "field 'lucky_buy_multiple'", TextView.class);
    target.lucky_buy_cost = Utils.findRequiredViewAsType(source, R.id.lucky_buy_cost, "field 'lucky_buy_cost'", TextView.class);
    target.lucky_buy_point = Utils.findRequiredViewAsType(source, R.id.lucky_buy_point, "field 'lucky_buy_point'", TextView.class);
    target.lucky_buy_commit = Utils.findRequiredViewAsType(source, R.id.lucky_buy_commit, "field 'lucky_buy_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LuckBuyActivity target = this.target;
    // The saved target is checked before it is cleared, so a repeated unbind throws rather than
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.lucky_buy_periods = null;
    target.lucky_buy_number = null;
    target.lucky_buy_multiple = null;
    target.lucky_buy_cost = null;
    target.lucky_buy_point = null;
    target.lucky_buy_commit = null;
  }
}
