/*
 * Binds the registration form of RegisterActivity by id through ButterKnife and routes clicks on
 * five views to the activity's OnClick: the send-code text, the commit button and three text
 * links. The constructor keeps each clickable view in its own field so that unbind can detach its
 * listener later. unbind nulls the activity's fields first, then removes the listeners, and throws
 * if the binding was already cleared.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Each of these five fields mirrors a clickable target field but stays set inside this binding,
   * so listener removal in unbind still works after the activity's fields are nulled.
   */
  private View registerSendCodeView;

  private View registerCommitView;

  private View registerNoRecommenderView;

  private View registerDefaultRecommenderView;

  private View registerGotoLoginView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.register_mobile = Utils.findRequiredViewAsType(source, R.id.register_mobile, "field 'register_mobile'", EditText.class);
    // Clickable views are found first as a plain View and then cast; the description names both
    // the field and OnClick, so an error for a missing id shows that the handler also depends on
    // it.
    view = Utils.findRequiredView(source, R.id.register_send_code, "field 'register_send_code' and method 'OnClick'");
    target.register_send_code = Utils.castView(view, R.id.register_send_code, "field 'register_send_code'", SendCodeTextView.class);
    registerSendCodeView = view;
    // The debouncing listener ignores further clicks until a re-enable message it posts to the
    // main thread has run, so a quick double tap on send-code reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same OnClick with the clicked view, so the activity must
        // tell them apart by view id.
        target.OnClick(p0);
      }
    });
    // Fields without a click handler are found and cast in one call and need no tracking for
    // unbind.
    target.register_name = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'register_name'", EditText.class);
    target.register_verification_code = Utils.findRequiredViewAsType(source, R.id.register_verification_code, "field 'register_verification_code'", EditText.class);
    target.register_recommender = Utils.findRequiredViewAsType(source, R.id.register_recommender, "field 'register_recommender'", EditText.class);
    target.register_pwd_pwd1 = Utils.findRequiredViewAsType(source, R.id.register_pwd_pwd1, "field 'register_pwd_pwd1'", EditText.class);
    target.register_pwd_pwd2 = Utils.findRequiredViewAsType(source, R.id.register_pwd_pwd2, "field 'register_pwd_pwd2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.register_commit, "field 'register_commit' and method 'OnClick'");
    target.register_commit = Utils.castView(view, R.id.register_commit, "field 'register_commit'", Button.class);
    registerCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_no_recommender, "field 'register_no_recommender' and method 'OnClick'");
    target.register_no_recommender = Utils.castView(view, R.id.register_no_recommender, "field 'register_no_recommender'", TextView.class);
    registerNoRecommenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_default_recommender, "field 'register_default_recommender' and method 'OnClick'");
    target.register_default_recommender = Utils.castView(view, R.id.register_default_recommender, "field 'register_default_recommender'", TextView.class);
    registerDefaultRecommenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_goto_login, "field 'register_goto_login' and method 'OnClick'");
    target.register_goto_login = Utils.castView(view, R.id.register_goto_login, "field 'register_goto_login'", TextView.class);
    registerGotoLoginView = view;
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
    RegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.register_mobile = null;
    target.register_send_code = null;
    target.register_name = null;
    target.register_verification_code = null;
    target.register_recommender = null;
    target.register_pwd_pwd1 = null;
    target.register_pwd_pwd2 = null;
    target.register_commit = null;
    target.register_no_recommender = null;
    target.register_default_recommender = null;
    target.register_goto_login = null;

    // The listeners are anonymous classes holding the final target, so clearing them here stops
    // these views from keeping the activity reachable through them.
    registerSendCodeView.setOnClickListener(null);
    registerSendCodeView = null;
    registerCommitView.setOnClickListener(null);
    registerCommitView = null;
    registerNoRecommenderView.setOnClickListener(null);
    registerNoRecommenderView = null;
    registerDefaultRecommenderView.setOnClickListener(null);
    registerDefaultRecommenderView = null;
    registerGotoLoginView.setOnClickListener(null);
    registerGotoLoginView = null;
  }
}
