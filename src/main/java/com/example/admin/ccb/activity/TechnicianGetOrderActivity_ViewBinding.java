/*
 * Connects TechnicianGetOrderActivity's view fields to the views in its layout and later releases
 * them. The constructor looks up each id in a source view and assigns the cast result straight to
 * the activity's fields, so those fields must not be private. unbind clears them again and can run
 * only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class TechnicianGetOrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which marks the bindings as cleared.
   */
  private TechnicianGetOrderActivity target;

  @UiThread
  public TechnicianGetOrderActivity_ViewBinding(TechnicianGetOrderActivity target) {
    // Uses the window's decor view as the search root, so every id must exist somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicianGetOrderActivity_ViewBinding(TechnicianGetOrderActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field from the quoted description, if the id is missing or
    // the view is not of the given class. get_order_commit is bound as a TextView and
    // get_order_close as a Button.
    target.get_order_icon = Utils.findRequiredViewAsType(source, R.id.get_order_icon, "field 'get_order_icon'", ImageView.class);
    target.get_order_name = Utils.findRequiredViewAsType(source, R.id.get_order_name, "field 'get_order_name'", TextView.class);
    target.get_order_test = Utils.findRequiredViewAsType(source, R.id.get_order_test, "field 'get_order_test'", TextView.class);
    target.get_order_time = Utils.findRequiredViewAsType(source, R.id.get_order_time, "field 'get_order_time'", TextView.class);
    target.get_order_price = Utils.findRequiredViewAsType(source, R.id.get_order_price, "field 'get_order_price'", TextView.class);
    target.get_order_user_name = Utils.findRequiredViewAsType(source, R.id.get_order_user_name, "field 'get_order_user_name'", TextView.class);
    target.get_order_user_mobile = Utils.findRequiredViewAsType(source, R.id.get_order_user_mobile, "field 'get_order_user_mobile'", TextView.class);
    target.get_order_user_time = Utils.findRequiredViewAsType(source, R.id.get_order_user_time, "field 'get_order_user_time'", TextView.class);
    target.get_order_user_address = Utils.findRequiredViewAsType(source, R.id.get_order_user_address, "field 'get_order_user_address'", TextView.class);
    target.get_order_commit = Utils.findRequiredViewAsType(source, R.id.get_order_commit, "field 'get_order_commit'", TextView.class);
    target.get_order_close = Utils.findRequiredViewAsType(source, R.id.get_order_close, "field 'get_order_close'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianGetOrderActivity target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the views be collected along with the activity.
    target.get_order_icon = null;
    target.get_order_name = null;
    target.get_order_test = null;
    target.get_order_time = null;
    target.get_order_price = null;
    target.get_order_user_name = null;
    target.get_order_user_mobile = null;
    target.get_order_user_time = null;
    target.get_order_user_address = null;
    target.get_order_commit = null;
    target.get_order_close = null;
  }
}
