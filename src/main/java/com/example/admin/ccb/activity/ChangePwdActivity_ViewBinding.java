/*
 * Fills ChangePwdActivity's header, its three password EditTexts and its commit Button from the
 * layout, and unbind sets each field back to null. Every lookup is required, so a missing id or a
 * wrong view type fails binding at once, with the quoted field name in the message.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.change_pwd_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'change_pwd_code'", EditText.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", EditText.class);
    target.change_pwd2 = Utils.findRequiredViewAsType(source, R.id.change_pwd2, "field 'change_pwd2'", EditText.class);
    target.change_pwd_commit = Utils.findRequiredViewAsType(source, R.id.change_pwd_commit, "field 'change_pwd_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // The target is set to null right after this check, so any later unbind call hits the check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.change_pwd_code = null;
    target.change_pwd = null;
    target.change_pwd2 = null;
    target.change_pwd_commit = null;
  }
}
