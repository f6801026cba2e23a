/*
 * Fills the six @BindView fields of RealNameActivty with views looked up by id, and clears them
 * again in unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument one searches any root it is given. unbind can run only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;

public class RealNameActivty_ViewBinding implements Unbinder {
  private RealNameActivty target;

  @UiThread
  public RealNameActivty_ViewBinding(RealNameActivty target) {
    // The decor view is the window's top-level view, so every view in the content layout can be
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameActivty_ViewBinding(RealNameActivty target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type. A layout change therefore fails at bind time instead of leaving a null field.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.real_name_name = Utils.findRequiredViewAsType(source, R.id.real_name_name, "field 'real_name_name'", EditText.class);
    target.real_name_card = Utils.findRequiredViewAsType(source, R.id.real_name_card, "field 'real_name_card'", EditText.class);
    target.real_name_code = Utils.findRequiredViewAsType(source, R.id.real_name_code, "field 'real_name_code'", EditText.class);
    target.real_name_send_code = Utils.findRequiredViewAsType(source, R.id.real_name_send_code, "field 'real_name_send_code'", SendCodeTextView.class);
    target.real_name_commit = Utils.findRequiredViewAsType(source, R.id.real_name_commit, "field 'real_name_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RealNameActivty target = this.target;
    // target is cleared before the fields, so a second unbind call hits this guard and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.real_name_name = null;
    target.real_name_card = null;
    target.real_name_code = null;
    target.real_name_send_code = null;
    target.real_name_commit = null;
  }
}
