/*
 * Copies ForgetPwdActivity's seven views into its fields by id and clears them on unbind. These
 * are the header, four text inputs, the send-code view and the submit button. The one-argument
 * constructor searches from the window's decor view. unbind can run only once.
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
import com.example.admin.ccb.view.SendCodeTextView;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // The decor view is the window's root, so every id in the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the id is missing or the view has
    // another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.change_pwd_mobile = Utils.findRequiredViewAsType(source, R.id.change_pwd_mobile, "field 'change_pwd_mobile'", EditText.class);
    target.change_pwd_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_code, "field 'change_pwd_code'", EditText.class);
    target.change_pwd = Utils.findRequiredViewAsType(source, R.id.change_pwd, "field 'change_pwd'", EditText.class);
    target.change_pwd2 = Utils.findRequiredViewAsType(source, R.id.change_pwd2, "field 'change_pwd2'", EditText.class);
    // The view must be a SendCodeTextView, because the activity calls its sendCountDownTimer.
    target.change_pwd_send_code = Utils.findRequiredViewAsType(source, R.id.change_pwd_send_code, "field 'change_pwd_send_code'", SendCodeTextView.class);
    target.change_pwd_commit = Utils.findRequiredViewAsType(source, R.id.change_pwd_commit, "field 'change_pwd_commit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // target is cleared on the first call, so a repeated unbind fails here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the views be released while the activity object is still referenced.
    target.header = null;
    target.change_pwd_mobile = null;
    target.change_pwd_code = null;
    target.change_pwd = null;
    target.change_pwd2 = null;
    target.change_pwd_send_code = null;
    target.change_pwd_commit = null;
  }
}
