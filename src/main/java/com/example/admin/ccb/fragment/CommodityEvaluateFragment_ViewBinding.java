/*
 * Binds the evaluation fragment's web view and progress bar by id into its fields, and nulls both
 * fields on unbind. unbind may run only once after construction, and a repeat call throws.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class CommodityEvaluateFragment_ViewBinding implements Unbinder {
  private CommodityEvaluateFragment target;

  @UiThread
  public CommodityEvaluateFragment_ViewBinding(CommodityEvaluateFragment target, View source) {
    this.target = target;

    // The web view and progress bar ids must exist in the layout with these types, or binding
    // throws and names the field.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.html_web_view, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.html_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityEvaluateFragment target = this.target;
    // Null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mProgressBar = null;
  }
}
