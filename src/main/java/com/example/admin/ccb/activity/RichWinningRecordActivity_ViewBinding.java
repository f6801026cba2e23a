/*
 * Binds RichWinningRecordActivity's header, its rich_winning_list RecyclerView and three TextViews
 * (number, name and type) by id through ButterKnife, and nulls them all on unbind. Binding must
 * run before the activity reads these fields, and unbind may run only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class RichWinningRecordActivity_ViewBinding implements Unbinder {
  private RichWinningRecordActivity target;

  @UiThread
  public RichWinningRecordActivity_ViewBinding(RichWinningRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RichWinningRecordActivity_ViewBinding(RichWinningRecordActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.rich_winning_list = Utils.findRequiredViewAsType(source, R.id.rich_winning_list, "field 'rich_winning_list'", RecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Here type is a TextView field bound from R.id.type, like number and name above.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RichWinningRecordActivity target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.rich_winning_list = null;
    target.number = null;
    target.name = null;
    target.type = null;
  }
}
