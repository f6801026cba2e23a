/*
 * Wires the password screen's views into SetUserPwdActivity by id and detaches them again. The
 * constructor looks up the card text and two buttons, casts them, and routes both button clicks
 * through debouncing listeners to the activity's single OnClick handler. unbind nulls the activity
 * fields and removes both listeners, using the views kept for that purpose.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class SetUserPwdActivity_ViewBinding implements Unbinder {
  private SetUserPwdActivity target;

  /**
   * view2131296881 and view2131296882 keep the commit and skip buttons so unbind can remove their
   * listeners after the target's fields are nulled.
   */
  private View view2131296881;

  private View view2131296882;

  @UiThread
  public SetUserPwdActivity_ViewBinding(SetUserPwdActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetUserPwdActivity_ViewBinding(final SetUserPwdActivity target, View source) {
    this.target = target;

    View view;
    target.register_pwd_card = Utils.findRequiredViewAsType(source, R.id.register_pwd_card, "field 'register_pwd_card'", TextView.class);
    view = Utils.findRequiredView(source, R.id.register_commit, "field 'register_commit' and method 'OnClick'");
    target.register_commit = Utils.castView(view, R.id.register_commit, "field 'register_commit'", Button.class);
    view2131296881 = view;
    // Both buttons forward to the same target.OnClick, which has to tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_commit_skp, "field 'register_commit_skp' and method 'OnClick'");
    target.register_commit_skp = Utils.castView(view, R.id.register_commit_skp, "field 'register_commit_skp'", Button.class);
    view2131296882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetUserPwdActivity target = this.target;
    // A second unbind throws because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_pwd_card = null;
    target.register_commit = null;
    target.register_commit_skp = null;

    view2131296881.setOnClickListener(null);
    view2131296881 = null;
    view2131296882.setOnClickListener(null);
    view2131296882 = null;
  }
}
