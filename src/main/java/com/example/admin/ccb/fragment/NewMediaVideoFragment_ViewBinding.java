/*
 * Binds NewMediaVideoFragment's refresh layout and RecyclerView fields to views in the inflated
 * layout by id, and clears them again on unbind.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewMediaVideoFragment_ViewBinding implements Unbinder {
  private NewMediaVideoFragment target;

  @UiThread
  public NewMediaVideoFragment_ViewBinding(NewMediaVideoFragment target, View source) {
    this.target = target;

    // This looks up the id in source and casts the view to the given type. The quoted field name
    // is used in the error raised when the view is missing.
    target.frag_newMedia_video_refresh = Utils.findRequiredViewAsType(source, R.id.frag_newMedia_video_refresh, "field 'frag_newMedia_video_refresh'", SwipeRefreshLayout.class);
    target.frag_newMedia_video_list = Utils.findRequiredViewAsType(source, R.id.frag_newMedia_video_list, "field 'frag_newMedia_video_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewMediaVideoFragment target = this.target;
    // unbind may run only once, because the next line nulls target and a second call reaches this
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frag_newMedia_video_refresh = null;
    target.frag_newMedia_video_list = null;
  }
}
