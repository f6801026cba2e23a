/*
 * Fills NewHomeFragment's seven view fields with views looked up by id under a given root view,
 * and sets them back to null on unbind.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class NewHomeFragment_ViewBinding implements Unbinder {
    private NewHomeFragment target;

    @UiThread
    public NewHomeFragment_ViewBinding(NewHomeFragment target, View source) {
        this.target = target;

        // Each lookup fails if its view is missing or has the wrong class; the quoted field name
        // is used in that error message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.frag_home_list, "field 'recyclerView'", SwipeMenuRecyclerView.class);
        target.refresh_layout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refresh_layout'", SwipeRefreshLayout.class);
        target.frag_home_title = Utils.findRequiredViewAsType(source, R.id.frag_home_title, "field 'frag_home_title'", RelativeLayout.class);
        target.frag_home_mail = Utils.findRequiredViewAsType(source, R.id.frag_home_mail, "field 'frag_home_mail'", ImageView.class);
        target.frag_home_scan = Utils.findRequiredViewAsType(source, R.id.frag_home_scan, "field 'frag_home_scan'", ImageView.class);
        target.frag_home_shop = Utils.findRequiredViewAsType(source, R.id.frag_home_shop, "field 'frag_home_shop'", ImageView.class);
        target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHomeFragment target = this.target;
        // The target is set to null before the fields are cleared, so a second unbind throws
        // instead of clearing them again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting these to null keeps the fragment from holding on to views it no longer shows.
        target.recyclerView = null;
        target.refresh_layout = null;
        target.frag_home_title = null;
        target.frag_home_mail = null;
        target.frag_home_scan = null;
        target.frag_home_shop = null;
        target.search_content = null;
    }
}
