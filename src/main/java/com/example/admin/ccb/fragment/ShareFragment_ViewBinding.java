/*
 * Binds ShareFragment's views from its inflated layout. Each required view is looked up by id and
 * cast, failing with an error that names the field if it is missing or has the wrong type. Five of
 * them get debouncing click listeners that forward to target.OnClick. Those five views are kept so
 * unbind() can detach the listeners; unbind() also nulls every bound field and may run only once.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShareFragment_ViewBinding implements Unbinder {
  private ShareFragment target;

  /**
   * Kept only so unbind() can clear the listener.
   */
  private View fab1ClickView;
  private View fab2ClickView;
  private View fab3ClickView;
  private View yonghuzhongxinClickView;
  private View jishizhongxinClickView;

  @UiThread
  public ShareFragment_ViewBinding(final ShareFragment target, View source) {
    this.target = target;

    View view;
    // The description string is what the error message shows if the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.fab1, "field 'fab1' and method 'OnClick'");
    target.fab1 = Utils.castView(view, R.id.fab1, "field 'fab1'", FloatingActionButton.class);
    fab1ClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab2, "field 'fab2' and method 'OnClick'");
    target.fab2 = Utils.castView(view, R.id.fab2, "field 'fab2'", FloatingActionButton.class);
    fab2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fab3, "field 'fab3' and method 'OnClick'");
    target.fab3 = Utils.castView(view, R.id.fab3, "field 'fab3'", FloatingActionButton.class);
    fab3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // menuRed has no click handler, so it is found and cast in one call and not kept.
    target.menuRed = Utils.findRequiredViewAsType(source, R.id.menu_red, "field 'menuRed'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.frag_share_yonghuzhongxin, "field 'frag_share_yonghuzhongxin' and method 'OnClick'");
    target.frag_share_yonghuzhongxin = Utils.castView(view, R.id.frag_share_yonghuzhongxin, "field 'frag_share_yonghuzhongxin'", TextView.class);
    yonghuzhongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_share_jishizhongxin, "field 'frag_share_jishizhongxin' and method 'OnClick'");
    target.frag_share_jishizhongxin = Utils.castView(view, R.id.frag_share_jishizhongxin, "field 'frag_share_jishizhongxin'", TextView.class);
    jishizhongxinClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The refresh layout and list take no clicks, so they are bound the same way as menuRed.
    target.frag_share_refresh_layout = Utils.findRequiredViewAsType(source, R.id.frag_share_refresh_layout, "field 'frag_share_refresh_layout'", SwipeRefreshLayout.class);
    target.frag_share_list = Utils.findRequiredViewAsType(source, R.id.frag_share_list, "field 'frag_share_list'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareFragment target = this.target;
    // target doubles as the bound flag; a second unbind() throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fab1 = null;
    target.fab2 = null;
    target.fab3 = null;
    target.menuRed = null;
    target.frag_share_yonghuzhongxin = null;
    target.frag_share_jishizhongxin = null;
    target.frag_share_refresh_layout = null;
    target.frag_share_list = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment.
    fab1ClickView.setOnClickListener(null);
    fab1ClickView = null;
    fab2ClickView.setOnClickListener(null);
    fab2ClickView = null;
    fab3ClickView.setOnClickListener(null);
    fab3ClickView = null;
    yonghuzhongxinClickView.setOnClickListener(null);
    yonghuzhongxinClickView = null;
    jishizhongxinClickView.setOnClickListener(null);
    jishizhongxinClickView = null;
  }
}
