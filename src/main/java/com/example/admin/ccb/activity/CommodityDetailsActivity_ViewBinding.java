/*
 * Copies five views of CommodityDetailsActivity into its fields by id: a tab layout, a view pager,
 * a title bar and two image views. unbind sets the same fields back to null. The one-argument
 * constructor searches the window's decor view, and the two-argument form lets the caller choose
 * the root view.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class CommodityDetailsActivity_ViewBinding implements Unbinder {
  private CommodityDetailsActivity target;

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommodityDetailsActivity_ViewBinding(CommodityDetailsActivity target, View source) {
    this.target = target;

    // The third argument names the field in the error raised when the view is missing or of
    // another type.
    target.commodity_details_tab = Utils.findRequiredViewAsType(source, R.id.commodity_details_tab, "field 'commodity_details_tab'", TabLayout.class);
    target.commodity_details_viewpager = Utils.findRequiredViewAsType(source, R.id.commodity_details_viewpager, "field 'commodity_details_viewpager'", ViewPager.class);
    target.commodity_details_title = Utils.findRequiredViewAsType(source, R.id.commodity_details_title, "field 'commodity_details_title'", RelativeLayout.class);
    target.commodity_details_back = Utils.findRequiredViewAsType(source, R.id.commodity_details_back, "field 'commodity_details_back'", ImageView.class);
    target.commodity_details_shopping = Utils.findRequiredViewAsType(source, R.id.commodity_details_shopping, "field 'commodity_details_shopping'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsActivity target = this.target;
    // unbind may run only once; the first call clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object is still referenced.
    target.commodity_details_tab = null;
    target.commodity_details_viewpager = null;
    target.commodity_details_title = null;
    target.commodity_details_back = null;
    target.commodity_details_shopping = null;
  }
}
