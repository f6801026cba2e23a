/*
 * Binds four views of TabLayoutViewpagerBaseActivity into its fields and clears them again. The
 * constructor looks up each view by id, and the lookup fails with a message naming the field if
 * the view is missing or has the wrong type. unbind must then be called exactly once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.flyco.tablayout.SlidingTabLayout;

public class TabLayoutViewpagerBaseActivity_ViewBinding implements Unbinder {
  private TabLayoutViewpagerBaseActivity target;

  @UiThread
  public TabLayoutViewpagerBaseActivity_ViewBinding(TabLayoutViewpagerBaseActivity target) {
    // With no explicit root, the lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TabLayoutViewpagerBaseActivity_ViewBinding(TabLayoutViewpagerBaseActivity target, View source) {
    this.target = target;

    target.mTab = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTab'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'mViewPager'", ViewPager.class);
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.tab_head = Utils.findRequiredViewAsType(source, R.id.tab_head, "field 'tab_head'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabLayoutViewpagerBaseActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTab = null;
    target.mViewPager = null;
    target.mHeader = null;
    target.tab_head = null;
  }
}
