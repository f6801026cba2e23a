/*
 * Binds the views of ShareServicePrepareActivty's layout into the activity's fields and sends
 * clicks on the share_service_prepare_time view to target.OnClick. The constructor looks up each
 * required view under the given root view. A missing view or a view of the wrong type raises an
 * error at bind time. It also keeps the time view so that unbind can remove its listener later.
 * unbind nulls every bound field, and calling it a second time throws.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ShareServicePrepareActivty_ViewBinding implements Unbinder {
  private ShareServicePrepareActivty target;

  /**
   * Kept separately from the target field so unbind can still reach the view and remove its
   * listener after the target fields are nulled.
   */
  private View shareServicePrepareTimeView;

  @UiThread
  public ShareServicePrepareActivty_ViewBinding(ShareServicePrepareActivty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareServicePrepareActivty_ViewBinding(final ShareServicePrepareActivty target,
      View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.share_service_prepare_address = Utils.findRequiredViewAsType(source, R.id.share_service_prepare_address, "field 'share_service_prepare_address'", RelativeLayout.class);
    target.share_service_prepare_noaddress = Utils.findRequiredViewAsType(source, R.id.share_service_prepare_noaddress, "field 'share_service_prepare_noaddress'", RelativeLayout.class);
    target.share_service_prepare_lytime = Utils.findRequiredViewAsType(source, R.id.share_service_prepare_lytime, "field 'share_service_prepare_lytime'", LinearLayout.class);
    // Looked up as a plain View first, so the same instance can be cast into the field and also
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.share_service_prepare_time, "field 'share_service_prepare_time' and method 'OnClick'");
    target.share_service_prepare_time = Utils.castView(view, R.id.share_service_prepare_time, "field 'share_service_prepare_time'", TextView.class);
    shareServicePrepareTimeView = view;
    // Butter Knife's debouncing listener filters rapid repeated clicks before forwarding the click
    // to target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.share_service_prepare_list = Utils.findRequiredViewAsType(source, R.id.share_service_prepare_list, "field 'share_service_prepare_list'", RecyclerView.class);
    target.share_service_prepare_commit = Utils.findRequiredViewAsType(source, R.id.share_service_prepare_commit, "field 'share_service_prepare_commit'", TextView.class);
    target.address_name = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'address_name'", TextView.class);
    target.address_mobile = Utils.findRequiredViewAsType(source, R.id.address_mobile, "field 'address_mobile'", TextView.class);
    target.address_defilt = Utils.findRequiredViewAsType(source, R.id.address_defilt, "field 'address_defilt'", TextView.class);
    target.address_info = Utils.findRequiredViewAsType(source, R.id.address_info, "field 'address_info'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareServicePrepareActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any later unbind call fail at the check
    // above.
    this.target = null;

    target.header = null;
    target.share_service_prepare_address = null;
    target.share_service_prepare_noaddress = null;
    target.share_service_prepare_lytime = null;
    target.share_service_prepare_time = null;
    target.share_service_prepare_list = null;
    target.share_service_prepare_commit = null;
    target.address_name = null;
    target.address_mobile = null;
    target.address_defilt = null;
    target.address_info = null;

    // Detaching the listener drops the anonymous class's captured reference to the activity.
    shareServicePrepareTimeView.setOnClickListener(null);
    shareServicePrepareTimeView = null;
  }
}
