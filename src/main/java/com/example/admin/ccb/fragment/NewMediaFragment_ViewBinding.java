/*
 * Binds NewMediaFragment's tab bar and pager fields to views found by id, and clears them on
 * unbind.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class NewMediaFragment_ViewBinding implements Unbinder {
    private NewMediaFragment target;

    @UiThread
    public NewMediaFragment_ViewBinding(NewMediaFragment target, View source) {
        this.target = target;

        // The lookup fails when the view is absent or is not of the requested type.
        target.frag_newmedia_tab = Utils.findRequiredViewAsType(source, R.id.frag_newmedia_tab, "field 'frag_newmedia_tab'", TabLayout.class);
        target.frag_newmedia_viewpager = Utils.findRequiredViewAsType(source, R.id.frag_newmedia_viewpager, "field 'frag_newmedia_viewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMediaFragment target = this.target;
        // A second unbind throws, because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.frag_newmedia_tab = null;
        target.frag_newmedia_viewpager = null;
    }
}
