/*
 * Copies CashWithdrawalActivity's four views into its fields by id and clears them again on
 * unbind. The one-argument constructor looks the views up under the window's decor view. unbind
 * can run only once.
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

public class CashWithdrawalActivity_ViewBinding implements Unbinder {
  private CashWithdrawalActivity target;

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target) {
    // The decor view is the window's root, so an id anywhere in the activity's layout is found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashWithdrawalActivity_ViewBinding(CashWithdrawalActivity target, View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing or has a different
    // type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.cash_price = Utils.findRequiredViewAsType(source, R.id.cash_price, "field 'cash_price'", TextView.class);
    target.cash_number = Utils.findRequiredViewAsType(source, R.id.cash_number, "field 'cash_number'", EditText.class);
    target.cash_commit = Utils.findRequiredViewAsType(source, R.id.cash_commit, "field 'cash_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CashWithdrawalActivity target = this.target;
    // A second unbind fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.cash_price = null;
    target.cash_number = null;
    target.cash_commit = null;
  }
}
