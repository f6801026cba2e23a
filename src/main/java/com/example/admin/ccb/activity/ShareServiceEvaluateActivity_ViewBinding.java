/*
 * Binds the views of ShareServiceEvaluateActivity from a root view and wires the call button and
 * the commit view to its OnClick method. The one-argument constructor uses the window's decor view
 * as the root. Each view is looked up by id as a required, typed view, so a missing one fails at
 * bind time. The two clickable views are also kept in fields so that unbind can detach their
 * listeners after nulling every target field, and a second unbind throws IllegalStateException.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ShareServiceEvaluateActivity_ViewBinding implements Unbinder {
  private ShareServiceEvaluateActivity target;

  /**
   * Holds the call button so unbind can remove its click listener.
   */
  private View view2131296997;

  /**
   * Holds the commit view so unbind can remove its click listener.
   */
  private View view2131296991;

  @UiThread
  public ShareServiceEvaluateActivity_ViewBinding(ShareServiceEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareServiceEvaluateActivity_ViewBinding(final ShareServiceEvaluateActivity target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.userIcon = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_user_icon, "field 'userIcon'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_img, "field 'img'", ImageView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_user_name, "field 'userName'", TextView.class);
    target.userType = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_user_type, "field 'userType'", TextView.class);
    target.userPhone = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_user_mobile, "field 'userPhone'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_name, "field 'name'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_price, "field 'price'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_time, "field 'time'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_address, "field 'address'", TextView.class);
    // Fetched as a plain View first, so the same reference can be cast into the field and given
    // the listener.
    view = Utils.findRequiredView(source, R.id.share_service_evaluate_user_call, "field 'userCall' and method 'OnClick'");
    target.userCall = Utils.castView(view, R.id.share_service_evaluate_user_call, "field 'userCall'", Button.class);
    view2131296997 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a double tap does not fire OnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same OnClick, which tells the views apart by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_service_evaluate_commit, "field 'share_service_evaluate_commit' and method 'OnClick'");
    // The commit control is bound as a TextView, the type its field declares.
    target.share_service_evaluate_commit = Utils.castView(view, R.id.share_service_evaluate_commit, "field 'share_service_evaluate_commit'", TextView.class);
    view2131296991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.share_service_evaluate_ratingbar, "field 'ratingBar'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareServiceEvaluateActivity target = this.target;
    // The guard makes unbind a one-time call on each instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.userIcon = null;
    target.img = null;
    target.userName = null;
    target.userType = null;
    target.userPhone = null;
    target.name = null;
    target.price = null;
    target.time = null;
    target.address = null;
    target.userCall = null;
    target.share_service_evaluate_commit = null;
    target.ratingBar = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    view2131296997.setOnClickListener(null);
    view2131296997 = null;
    view2131296991.setOnClickListener(null);
    view2131296991 = null;
  }
}
