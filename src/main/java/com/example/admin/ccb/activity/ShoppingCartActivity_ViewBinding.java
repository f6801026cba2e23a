/*
 * Binds ShoppingCartActivity's views by id and routes clicks on the select-all checkbox and the
 * pay button to the activity's onViewClicked. The clicked views are also kept in this object, so
 * unbind can remove their listeners after clearing the activity fields. The listeners capture the
 * activity, so without unbind the views keep a path to it.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * Kept only so unbind can detach the checkbox's click listener.
   */
  private View allChekboxView;

  private View tvGoToPayView;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    target.shoppingcar__list = Utils.findRequiredViewAsType(source, R.id.shoppingcar__list, "field 'shoppingcar__list'", SwipeMenuRecyclerView.class);
    // Looked up as a plain View first, so the same reference can carry the listener and also be
    // cast for the field.
    view = Utils.findRequiredView(source, R.id.all_chekbox, "field 'all_chekbox' and method 'onViewClicked'");
    target.all_chekbox = Utils.castView(view, R.id.all_chekbox, "field 'all_chekbox'", CheckBox.class);
    allChekboxView = view;
    // Both buttons call onViewClicked with the clicked view, so that method must tell the checkbox
    // and the pay button apart by the view it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.tv_total_price = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tv_total_price'", TextView.class);
    // The description names both the field and the method, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.tv_go_to_pay, "field 'tv_go_to_pay' and method 'onViewClicked'");
    target.tv_go_to_pay = Utils.castView(view, R.id.tv_go_to_pay, "field 'tv_go_to_pay'", TextView.class);
    tvGoToPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shoppingcar_refresh_layout = Utils.findRequiredViewAsType(source, R.id.shoppingcar_refresh_layout, "field 'shoppingcar_refresh_layout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shoppingcar__list = null;
    target.all_chekbox = null;
    target.header = null;
    target.tv_total_price = null;
    target.tv_go_to_pay = null;
    target.shoppingcar_refresh_layout = null;

    // Listeners are removed through the views kept here, because the activity fields were already
    // nulled above.
    allChekboxView.setOnClickListener(null);
    allChekboxView = null;
    tvGoToPayView.setOnClickListener(null);
    tvGoToPayView = null;
  }
}
