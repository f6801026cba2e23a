/*
 * Butter Knife binding that finds SearchActivity's eight views under the source root and assigns
 * each to its field. It also installs one debouncing click listener. unbind nulls every field,
 * detaches that listener and can succeed only once.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Binds SearchActivity's views and sends search_delect clicks to onClick. searchBack is only
 * bound, because the activity wires its click itself.
 */
public class SearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only while bound; unbind uses null here to reject a second call.
   */
  private SearchActivity target;

  /**
   * Held so unbind can remove the listener set on the clear-history icon.
   */
  private View searchDelectView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // The decor view root searches the whole window, so this must run after the activity sets its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name, if the id is missing or the view
    // has another type.
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    target.searchBack = Utils.findRequiredViewAsType(source, R.id.searchBack, "field 'searchBack'", TextView.class);
    target.search_history = Utils.findRequiredViewAsType(source, R.id.search_history, "field 'search_history'", LinearLayout.class);
    View view;
    // The description names both the field and the method, so an error message covers both uses of
    // this view.
    view = Utils.findRequiredView(source, R.id.search_delect, "field 'search_delect' and method 'onClick'");
    target.search_delect = Utils.castView(view, R.id.search_delect, "field 'search_delect'", ImageView.class);
    searchDelectView = view;
    // Debouncing drops taps arriving too close together, so a double tap clears history once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.search_history_flowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'search_history_flowlayout'", TagFlowLayout.class);
    target.search_hot_flowlayout = Utils.findRequiredViewAsType(source, R.id.search_hot_flowlayout, "field 'search_hot_flowlayout'", TagFlowLayout.class);
    // The refresh layout and recycler view are bound as required, so the layout must contain them
    // even though the shown search flow does not use them.
    target.search__refresh = Utils.findRequiredViewAsType(source, R.id.search__refresh, "field 'search__refresh'", SwipeRefreshLayout.class);
    target.search__recyclerview = Utils.findRequiredViewAsType(source, R.id.search__recyclerview, "field 'search__recyclerview'", SwipeMenuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding is marked unbound even if a later line throws.
    this.target = null;

    target.search_content = null;
    target.searchBack = null;
    target.search_history = null;
    target.search_delect = null;
    target.search_history_flowlayout = null;
    target.search_hot_flowlayout = null;
    target.search__refresh = null;
    target.search__recyclerview = null;

    // Detaching the listener releases its reference to the old target activity.
    searchDelectView.setOnClickListener(null);
    searchDelectView = null;
  }
}
