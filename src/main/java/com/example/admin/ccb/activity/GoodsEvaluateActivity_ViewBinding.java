/*
 * Wires the four view fields of GoodsEvaluateActivity to views found by id in a source view, which
 * is the window's decor view when none is given. findRequiredViewAsType throws if an id is missing
 * or the view has another type, so the layout and the field types must agree. unbind nulls the
 * same fields and can run only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;

public class GoodsEvaluateActivity_ViewBinding implements Unbinder {
  private GoodsEvaluateActivity target;

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsEvaluateActivity_ViewBinding(GoodsEvaluateActivity target, View source) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.goods_evaluate_list = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_list, "field 'goods_evaluate_list'", RecyclerView.class);
    target.goods_evaluate_miming = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_miming, "field 'goods_evaluate_miming'", CheckBox.class);
    target.goods_evaluate_commit = Utils.findRequiredViewAsType(source, R.id.goods_evaluate_commit, "field 'goods_evaluate_commit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsEvaluateActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.goods_evaluate_list = null;
    target.goods_evaluate_miming = null;
    target.goods_evaluate_commit = null;
  }
}
