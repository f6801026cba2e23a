/*
 * Binds SettingActivity's header, the about, cash, password and edition rows, the push CheckBox
 * and the logout text by id through ButterKnife, and nulls them on unbind. No listeners are
 * attached here, so any click or check handling for these views has to be set up by the activity
 * itself.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.MyOneLineView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // Four of the rows are MyOneLineView instances, and the lookup fails at bind time if the
    // layout declares any of them as another class.
    target.setting_aboutus = Utils.findRequiredViewAsType(source, R.id.setting_aboutus, "field 'setting_aboutus'", MyOneLineView.class);
    target.setting_cash = Utils.findRequiredViewAsType(source, R.id.setting_cash, "field 'setting_cash'", MyOneLineView.class);
    target.setting_logout = Utils.findRequiredViewAsType(source, R.id.setting_logout, "field 'setting_logout'", TextView.class);
    target.setting_pwd = Utils.findRequiredViewAsType(source, R.id.setting_pwd, "field 'setting_pwd'", MyOneLineView.class);
    target.setting_push = Utils.findRequiredViewAsType(source, R.id.setting_push, "field 'setting_push'", CheckBox.class);
    target.setting_edition = Utils.findRequiredViewAsType(source, R.id.setting_edition, "field 'setting_edition'", MyOneLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingActivity target = this.target;
    // unbind works only once; after that the cleared target makes any repeat call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.setting_aboutus = null;
    target.setting_cash = null;
    target.setting_logout = null;
    target.setting_pwd = null;
    target.setting_push = null;
    target.setting_edition = null;
  }
}
