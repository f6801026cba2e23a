/*
 * Binds the eight annotated views of PersonInfoActivity to their layout ids and clears them again.
 * The one-argument constructor searches the window's decor view, and the two-argument one searches
 * any given root. unbind nulls every field and drops the target, so the activity's views must not
 * be used after it.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.MyOneLineView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  private PersonInfoActivity target;

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    // Uses the whole window as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // goes into the error raised when the view is missing or of another type.
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.person_info_img = Utils.findRequiredViewAsType(source, R.id.person_info_img, "field 'person_info_img'", ImageView.class);
    target.person_info_nikename = Utils.findRequiredViewAsType(source, R.id.person_info_nikename, "field 'person_info_nikename'", MyOneLineView.class);
    target.person_main_realname = Utils.findRequiredViewAsType(source, R.id.person_main_realname, "field 'person_main_realname'", MyOneLineView.class);
    target.person_main_card = Utils.findRequiredViewAsType(source, R.id.person_main_card, "field 'person_main_card'", MyOneLineView.class);
    target.person_main_phone = Utils.findRequiredViewAsType(source, R.id.person_main_phone, "field 'person_main_phone'", MyOneLineView.class);
    target.persone_main_mail = Utils.findRequiredViewAsType(source, R.id.persone_main_mail, "field 'persone_main_mail'", MyOneLineView.class);
    target.person_main_pwd = Utils.findRequiredViewAsType(source, R.id.person_main_pwd, "field 'person_main_pwd'", MyOneLineView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws, since the first one drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.person_info_img = null;
    target.person_info_nikename = null;
    target.person_main_realname = null;
    target.person_main_card = null;
    target.person_main_phone = null;
    target.persone_main_mail = null;
    target.person_main_pwd = null;
  }
}
