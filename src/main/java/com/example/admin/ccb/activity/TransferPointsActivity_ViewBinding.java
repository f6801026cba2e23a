/*
 * Binds the points-transfer form of TransferPointsActivity: the phone, card number, full name and
 * code inputs, the points label and the send-code view. Taps on the send-code view and on the next
 * button both go to OnClick. The next button is kept only here, not in an activity field, so the
 * activity can react to it only through that click.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;

public class TransferPointsActivity_ViewBinding implements Unbinder {
  private TransferPointsActivity target;

  private View getcodeView;

  private View nextView;

  @UiThread
  public TransferPointsActivity_ViewBinding(TransferPointsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransferPointsActivity_ViewBinding(final TransferPointsActivity target, View source) {
    this.target = target;

    View view;
    // Field names differ from the ids: mHeader is bound to R.id.header and mPoints to
    // R.id.user_point.
    target.mHeader = Utils.findRequiredViewAsType(source, R.id.header, "field 'mHeader'", Header.class);
    target.mPhone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", EditText.class);
    target.mCardNumber = Utils.findRequiredViewAsType(source, R.id.card_number, "field 'mCardNumber'", EditText.class);
    target.mPoints = Utils.findRequiredViewAsType(source, R.id.user_point, "field 'mPoints'", TextView.class);
    target.mFullName = Utils.findRequiredViewAsType(source, R.id.full_name, "field 'mFullName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.getcode, "field 'mGetCode' and method 'OnClick'");
    // The send-code view must be a SendCodeTextView, or the cast fails with the quoted field name.
    target.mGetCode = Utils.castView(view, R.id.getcode, "field 'mGetCode'", SendCodeTextView.class);
    getcodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.mCode = Utils.findRequiredViewAsType(source, R.id.code, "field 'mCode'", EditText.class);
    // This is only a method binding: the view is required but kept only in nextView, for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.next, "method 'OnClick'");
    nextView = view;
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
    TransferPointsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeader = null;
    target.mPhone = null;
    target.mCardNumber = null;
    target.mPoints = null;
    target.mFullName = null;
    target.mGetCode = null;
    target.mCode = null;

    // Both listeners are detached after the fields are cleared. A second unbind throws before it
    // reaches here.
    getcodeView.setOnClickListener(null);
    getcodeView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
