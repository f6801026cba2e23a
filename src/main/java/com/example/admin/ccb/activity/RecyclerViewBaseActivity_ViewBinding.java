/*
 * Binds the header, swipe-menu RecyclerView and SwipeRefreshLayout of RecyclerViewBaseActivity by
 * id through ButterKnife and nulls them on unbind. The fields have to stay non-private for this
 * class to assign them directly, and any layout used with that activity must contain all three
 * ids.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class RecyclerViewBaseActivity_ViewBinding implements Unbinder {
  private RecyclerViewBaseActivity target;

  @UiThread
  public RecyclerViewBaseActivity_ViewBinding(RecyclerViewBaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecyclerViewBaseActivity_ViewBinding(RecyclerViewBaseActivity target, View source) {
    this.target = target;

    // The field names differ from the ids: mHeader comes from header and mRecyclerView from
    // recyclerView, so renaming an id means changing the lookup here as well.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeMenuRecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewBaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mRecyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
