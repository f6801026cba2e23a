/*
 * Binds the address form of MyAddAddressActivity to its fields through ButterKnife. The
 * constructor finds the header, receiver name, mobile, region text, street address, default
 * checkbox and save button by id in a source view and stores each one in the activity. unbind sets
 * them all back to null. Binding has to happen before the activity reads those fields, and unbind
 * may run only once per binding.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class MyAddAddressActivity_ViewBinding implements Unbinder {
  private MyAddAddressActivity target;

  @UiThread
  public MyAddAddressActivity_ViewBinding(MyAddAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAddAddressActivity_ViewBinding(MyAddAddressActivity target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field in its message, when the id is missing from
    // the source or the found view is not of the given class, so a layout mismatch fails here
    // rather than as a later null pointer.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.address_receiver_name = Utils.findRequiredViewAsType(source, R.id.address_receiver_name, "field 'address_receiver_name'", EditText.class);
    target.address_receiver_mobile = Utils.findRequiredViewAsType(source, R.id.address_receiver_mobile, "field 'address_receiver_mobile'", EditText.class);
    target.address_region = Utils.findRequiredViewAsType(source, R.id.address_region, "field 'address_region'", TextView.class);
    target.address_receiver_address = Utils.findRequiredViewAsType(source, R.id.address_receiver_address, "field 'address_receiver_address'", EditText.class);
    target.address_is_default = Utils.findRequiredViewAsType(source, R.id.address_is_default, "field 'address_is_default'", CheckBox.class);
    target.address_save = Utils.findRequiredViewAsType(source, R.id.address_save, "field 'address_save'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddAddressActivity target = this.target;
    // Reading and clearing target up front makes a second unbind call throw at this check instead
    // of running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.address_receiver_name = null;
    target.address_receiver_mobile = null;
    target.address_region = null;
    target.address_receiver_address = null;
    target.address_is_default = null;
    target.address_save = null;
  }
}
