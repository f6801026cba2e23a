/*
 * Butter Knife view binding for RegisterHealthyActivity. The constructor finds each required view
 * under the source root, stores it in the activity's fields, and sends clicks on the commit button
 * and the title back button to the activity's OnClick. unbind reverses all of this and may run
 * only once per binding.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class RegisterHealthyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards, which is how a second unbind is detected.
   */
  private RegisterHealthyActivity target;

  /**
   * Kept only so unbind can detach the commit button's listener.
   */
  private View registerHealthyCommitView;

  private View tvTitleBackView;

  @UiThread
  public RegisterHealthyActivity_ViewBinding(RegisterHealthyActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window and need
    // setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterHealthyActivity_ViewBinding(final RegisterHealthyActivity target, View source) {
    this.target = target;

    target.imgTitleRight = Utils.findRequiredViewAsType(source, R.id.imgTitleRight, "field 'imgTitleRight'", ImageView.class);
    target.register_healthy_blood = Utils.findRequiredViewAsType(source, R.id.register_healthy_blood, "field 'register_healthy_blood'", EditText.class);
    target.register_healthy_weight = Utils.findRequiredViewAsType(source, R.id.register_healthy_weight, "field 'register_healthy_weight'", EditText.class);
    target.register_healthy_height = Utils.findRequiredViewAsType(source, R.id.register_healthy_height, "field 'register_healthy_height'", EditText.class);
    target.register_healthy_history = Utils.findRequiredViewAsType(source, R.id.register_healthy_history, "field 'register_healthy_history'", EditText.class);
    target.register_healthy_diya = Utils.findRequiredViewAsType(source, R.id.register_healthy_diya, "field 'register_healthy_diya'", EditText.class);
    View view;
    // findRequiredView throws if the id is absent, and the description string goes into that error
    // message.
    view = Utils.findRequiredView(source, R.id.register_healthy_commit, "field 'register_healthy_commit' and method 'OnClick'");
    target.register_healthy_commit = Utils.castView(view, R.id.register_healthy_commit, "field 'register_healthy_commit'", Button.class);
    registerHealthyCommitView = view;
    // The debouncing listener ignores taps that come too close together, so one rapid double tap
    // reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The title back view gets no field, only a listener, so this reference is what unbind later
    // uses to detach it.
    view = Utils.findRequiredView(source, R.id.tvTitleBack, "method 'OnClick'");
    tvTitleBackView = view;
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
    RegisterHealthyActivity target = this.target;
    // Calling unbind twice fails here instead of dereferencing a cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgTitleRight = null;
    target.register_healthy_blood = null;
    target.register_healthy_weight = null;
    target.register_healthy_height = null;
    target.register_healthy_history = null;
    target.register_healthy_diya = null;
    target.register_healthy_commit = null;

    // Removing the listeners drops the anonymous classes that still reference the old target.
    registerHealthyCommitView.setOnClickListener(null);
    registerHealthyCommitView = null;
    tvTitleBackView.setOnClickListener(null);
    tvTitleBackView = null;
  }
}
