/*
 * Binds RichWinningActivity's header and rich_winning_list RecyclerView by id through ButterKnife
 * and nulls them again on unbind; no listeners are attached here.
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

public class RichWinningActivity_ViewBinding implements Unbinder {
  private RichWinningActivity target;

  @UiThread
  public RichWinningActivity_ViewBinding(RichWinningActivity target) {
    // The one-argument form searches the activity's decor view, so both ids must be in its content
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichWinningActivity_ViewBinding(RichWinningActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.rich_winning_list = Utils.findRequiredViewAsType(source, R.id.rich_winning_list, "field 'rich_winning_list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichWinningActivity target = this.target;
    // Calling unbind twice reaches this check with target already null, so the second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rich_winning_list = null;
  }
}
