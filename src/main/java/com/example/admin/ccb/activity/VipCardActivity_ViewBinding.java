/*
 * Fills VipCardActivity's three @BindView fields from the layout and nulls them on unbind. No
 * click handlers are bound here, so the activity sets its own listeners in initView.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class VipCardActivity_ViewBinding implements Unbinder {
  private VipCardActivity target;

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target) {
    // Looks the ids up under the window's decor view, so the activity's content view has to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipCardActivity_ViewBinding(VipCardActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.vip_card_list = Utils.findRequiredViewAsType(source, R.id.vip_card_list, "field 'vip_card_list'", RecyclerView.class);
    target.vip_card_commit = Utils.findRequiredViewAsType(source, R.id.vip_card_commit, "field 'vip_card_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipCardActivity target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.vip_card_list = null;
    target.vip_card_commit = null;
  }
}
