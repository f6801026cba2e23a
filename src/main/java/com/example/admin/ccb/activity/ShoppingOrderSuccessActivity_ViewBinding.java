/*
 * Binds the header and two text buttons of ShoppingOrderSuccessActivity and sends taps on both
 * buttons to its single onClick. Each button is looked up once, stored in its activity field and
 * kept here as well. unbind then clears the fields and detaches the listeners.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ShoppingOrderSuccessActivity_ViewBinding implements Unbinder {
  private ShoppingOrderSuccessActivity target;

  private View shareOrderSuccessBackView;

  private View shareOrderSuccessGoView;

  @UiThread
  public ShoppingOrderSuccessActivity_ViewBinding(ShoppingOrderSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingOrderSuccessActivity_ViewBinding(final ShoppingOrderSuccessActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // The description names both the field and onClick because this view serves both. A missing id
    // fails here with that text.
    view = Utils.findRequiredView(source, R.id.share_order_success_back, "field 'share_order_success_back' and method 'onClick'");
    target.share_order_success_back = Utils.castView(view, R.id.share_order_success_back, "field 'share_order_success_back'", TextView.class);
    shareOrderSuccessBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both buttons call the same handler with the tapped view, and that view is the only way
        // the activity can tell back from go.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_order_success_go, "field 'share_order_success_go' and method 'onClick'");
    target.share_order_success_go = Utils.castView(view, R.id.share_order_success_go, "field 'share_order_success_go'", TextView.class);
    shareOrderSuccessGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingOrderSuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.share_order_success_back = null;
    target.share_order_success_go = null;

    // The activity is released first. Then each kept view drops its listener, so the listener no
    // longer refers to the activity.
    shareOrderSuccessBackView.setOnClickListener(null);
    shareOrderSuccessBackView = null;
    shareOrderSuccessGoView.setOnClickListener(null);
    shareOrderSuccessGoView = null;
  }
}
