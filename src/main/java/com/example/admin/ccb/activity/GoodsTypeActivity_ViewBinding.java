/*
 * Finds the search box, the left RecyclerView and the right FrameLayout of GoodsTypeActivity by id
 * and stores them in its fields. Utils reports the field name if a view is missing or has the
 * wrong type. unbind clears the fields again.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class GoodsTypeActivity_ViewBinding implements Unbinder {
    private GoodsTypeActivity target;

    @UiThread
    public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target) {
        // Without an explicit root, the activity window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsTypeActivity_ViewBinding(GoodsTypeActivity target, View source) {
        this.target = target;

        target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
        target.rvLeft = Utils.findRequiredViewAsType(source, R.id.rvLeft, "field 'rvLeft'", RecyclerView.class);
        target.fmRight = Utils.findRequiredViewAsType(source, R.id.fmRight, "field 'fmRight'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsTypeActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.search_content = null;
        target.rvLeft = null;
        target.fmRight = null;
    }
}
