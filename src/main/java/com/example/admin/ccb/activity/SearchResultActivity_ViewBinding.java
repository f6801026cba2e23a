/*
 * Binds SearchResultActivity's search bar container, header, swipe-menu result list, its
 * SwipeRefreshLayout, the search input and the back text by id through ButterKnife. Clicks on the
 * back text go to the activity's onClick. The back view is also kept in searchBackView so unbind
 * can remove its listener after nulling the activity's fields, and unbind throws if it is called a
 * second time.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class SearchResultActivity_ViewBinding implements Unbinder {
  private SearchResultActivity target;

  private View searchBackView;

  @UiThread
  public SearchResultActivity_ViewBinding(SearchResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchResultActivity_ViewBinding(final SearchResultActivity target, View source) {
    this.target = target;

    View view;
    target.home_searchs = Utils.findRequiredViewAsType(source, R.id.home_searchs, "field 'home_searchs'", LinearLayout.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", Header.class);
    target.search_result_list = Utils.findRequiredViewAsType(source, R.id.search_result_list, "field 'search_result_list'", SwipeMenuRecyclerView.class);
    target.search_result_refresh = Utils.findRequiredViewAsType(source, R.id.search_result_refresh, "field 'search_result_refresh'", SwipeRefreshLayout.class);
    target.search_content = Utils.findRequiredViewAsType(source, R.id.search_content, "field 'search_content'", EditText.class);
    // The back text is first looked up as a View so the same reference can take the listener and
    // be kept in searchBackView; the description also names onClick for the error raised when the
    // id is missing.
    view = Utils.findRequiredView(source, R.id.searchBack, "field 'searchBack' and method 'onClick'");
    target.searchBack = Utils.castView(view, R.id.searchBack, "field 'searchBack'", TextView.class);
    searchBackView = view;
    // The debouncing listener drops repeat taps that come before it re-enables itself on the main
    // thread, so a quick double tap calls onClick once.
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
    SearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.home_searchs = null;
    target.header = null;
    target.search_result_list = null;
    target.search_result_refresh = null;
    target.search_content = null;
    target.searchBack = null;

    // The listener captures the final target, so it is cleared here along with the stored view.
    searchBackView.setOnClickListener(null);
    searchBackView = null;
  }
}
