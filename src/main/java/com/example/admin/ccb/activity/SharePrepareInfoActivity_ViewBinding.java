/*
 * Binds the nine view fields of SharePrepareInfoActivity to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it must run
 * after the content view is set. The two-argument form searches any root it is given. A binding
 * holds the activity until unbind, and unbind can run only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class SharePrepareInfoActivity_ViewBinding implements Unbinder {
  private SharePrepareInfoActivity target;

  @UiThread
  public SharePrepareInfoActivity_ViewBinding(SharePrepareInfoActivity target) {
    // Delegates with the decor view as root, so the ids are looked up across the whole window,
    // including the content set by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharePrepareInfoActivity_ViewBinding(SharePrepareInfoActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another class. The quoted text names
    // the field in that error, so a layout that lacks one of these ids fails here rather than
    // later on a null field.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.share_prepare_info_state = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_state, "field 'share_prepare_info_state'", TextView.class);
    target.share_prepare_info_img = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_img, "field 'share_prepare_info_img'", ImageView.class);
    target.share_prepare_info_name = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_name, "field 'share_prepare_info_name'", TextView.class);
    target.share_prepare_info_price = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_price, "field 'share_prepare_info_price'", TextView.class);
    target.share_prepare_info_time = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_time, "field 'share_prepare_info_time'", TextView.class);
    target.share_prepare_info_address = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_address, "field 'share_prepare_info_address'", TextView.class);
    target.share_prepare_info_technician = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_technician, "field 'share_prepare_info_technician'", TextView.class);
    target.share_prepare_info_pay = Utils.findRequiredViewAsType(source, R.id.share_prepare_info_pay, "field 'share_prepare_info_pay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SharePrepareInfoActivity target = this.target;
    // A second unbind throws, because the first one sets target to null before it clears the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.share_prepare_info_state = null;
    target.share_prepare_info_img = null;
    target.share_prepare_info_name = null;
    target.share_prepare_info_price = null;
    target.share_prepare_info_time = null;
    target.share_prepare_info_address = null;
    target.share_prepare_info_technician = null;
    target.share_prepare_info_pay = null;
  }
}
