/*
 * Wires TechnicianAuActivity's views into its fields and sends clicks on five of them to its
 * onClick(View), then undoes all of this in unbind. Each view is looked up by id under the given
 * root and must exist with the expected type; otherwise the lookup fails with a message naming the
 * field. The five clickable views are also kept here so unbind can detach their listeners, and
 * unbind may run only once per binding.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;

public class TechnicianAuActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; null once unbind has run.
   */
  private TechnicianAuActivity target;

  /**
   * The clickable views are kept so that unbind can still reach them to remove listeners after the
   * activity's fields are nulled.
   */
  private View technicianAuHeadiconView;

  private View technicianAuImgView;

  private View technicianAuCityView;

  private View technicianAuCommitView;

  private View technicianAuSendCodeView;

  @UiThread
  public TechnicianAuActivity_ViewBinding(TechnicianAuActivity target) {
    // Defaults the lookup root to the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TechnicianAuActivity_ViewBinding(final TechnicianAuActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    // Clickable views go through findRequiredView and then castView, so a single View reference
    // serves as the field, the listener host and the kept copy.
    View view = Utils.findRequiredView(source, R.id.technician_au_headicon, "field 'technician_au_headicon' and method 'onClick'");
    target.technician_au_headicon = Utils.castView(view, R.id.technician_au_headicon, "field 'technician_au_headicon'", ImageView.class);
    technicianAuHeadiconView = view;
    // ButterKnife's debouncing listener ignores rapid repeat clicks. Every clickable view forwards
    // to the same onClick, which tells them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technician_au_img, "field 'technician_au_img' and method 'onClick'");
    target.technician_au_img = Utils.castView(view, R.id.technician_au_img, "field 'technician_au_img'", ImageView.class);
    technicianAuImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast into their fields.
    target.technician_au_dengji = Utils.findRequiredViewAsType(source, R.id.technician_au_dengji, "field 'technician_au_dengji'", TextView.class);
    target.technician_au_leibie = Utils.findRequiredViewAsType(source, R.id.technician_au_leibie, "field 'technician_au_leibie'", TextView.class);
    target.technician_au_name = Utils.findRequiredViewAsType(source, R.id.technician_au_name, "field 'technician_au_name'", EditText.class);
    target.technician_au_headlines = Utils.findRequiredViewAsType(source, R.id.technician_au_headlines, "field 'technician_au_headlines'", EditText.class);
    target.technician_au_mail = Utils.findRequiredViewAsType(source, R.id.technician_au_mail, "field 'technician_au_mail'", EditText.class);
    target.technician_au_mobile = Utils.findRequiredViewAsType(source, R.id.technician_au_mobile, "field 'technician_au_mobile'", EditText.class);
    target.technician_au_code = Utils.findRequiredViewAsType(source, R.id.technician_au_code, "field 'technician_au_code'", EditText.class);
    target.technician_au_address = Utils.findRequiredViewAsType(source, R.id.technician_au_address, "field 'technician_au_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.technician_au_city, "field 'technician_au_city' and method 'onClick'");
    target.technician_au_city = Utils.castView(view, R.id.technician_au_city, "field 'technician_au_city'", TextView.class);
    technicianAuCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technician_au_commit, "field 'technician_au_commit' and method 'onClick'");
    target.technician_au_commit = Utils.castView(view, R.id.technician_au_commit, "field 'technician_au_commit'", Button.class);
    technicianAuCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.technician_au_send_code, "field 'technician_au_send_code' and method 'onClick'");
    target.technician_au_send_code = Utils.castView(view, R.id.technician_au_send_code, "field 'technician_au_send_code'", SendCodeTextView.class);
    technicianAuSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TechnicianAuActivity target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.technician_au_headicon = null;
    target.technician_au_img = null;
    target.technician_au_dengji = null;
    target.technician_au_leibie = null;
    target.technician_au_name = null;
    target.technician_au_headlines = null;
    target.technician_au_mail = null;
    target.technician_au_mobile = null;
    target.technician_au_code = null;
    target.technician_au_address = null;
    target.technician_au_city = null;
    target.technician_au_commit = null;
    target.technician_au_send_code = null;

    // Each listener captures target, so removing the listeners drops those references from the
    // views.
    technicianAuHeadiconView.setOnClickListener(null);
    technicianAuHeadiconView = null;
    technicianAuImgView.setOnClickListener(null);
    technicianAuImgView = null;
    technicianAuCityView.setOnClickListener(null);
    technicianAuCityView = null;
    technicianAuCommitView.setOnClickListener(null);
    technicianAuCommitView = null;
    technicianAuSendCodeView.setOnClickListener(null);
    technicianAuSendCodeView = null;
  }
}
