/*
 * Binds LuckyActivity's header, its LuckyHeader and two RecyclerViews by id, and sets them back to
 * null on unbind, which throws if repeated.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.LuckyHeader;

public class LuckyActivity_ViewBinding implements Unbinder {
  private LuckyActivity target;

  @UiThread
  public LuckyActivity_ViewBinding(LuckyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckyActivity_ViewBinding(LuckyActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // The layout must hold a LuckyHeader at this id; any other view type fails the required
    // lookup.
    target.lucky_header = Utils.findRequiredViewAsType(source, R.id.lucky_header, "field 'lucky_header'", LuckyHeader.class);
    target.lucky_guess_list = Utils.findRequiredViewAsType(source, R.id.lucky_guess_list, "field 'lucky_guess_list'", RecyclerView.class);
    target.lucky_buy_list = Utils.findRequiredViewAsType(source, R.id.lucky_buy_list, "field 'lucky_buy_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared first while the views are still set to
    // null through the copy.
    LuckyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.lucky_header = null;
    target.lucky_guess_list = null;
    // After this the activity's list fields are null, so no code may touch them once unbind has
    // run.
    target.lucky_buy_list = null;
  }
}
