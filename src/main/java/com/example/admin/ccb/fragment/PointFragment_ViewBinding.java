/*
 * Binds PointFragment's list field to its view by id and clears it on unbind. The header views are
 * looked up in PointFragment itself, so only this one field is bound here.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class PointFragment_ViewBinding implements Unbinder {
  private PointFragment target;

  @UiThread
  public PointFragment_ViewBinding(PointFragment target, View source) {
    this.target = target;

    target.frag_point_list = Utils.findRequiredViewAsType(source, R.id.frag_point_list, "field 'frag_point_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PointFragment target = this.target;
    // A second unbind throws, because the next line already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_point_list = null;
  }
}
