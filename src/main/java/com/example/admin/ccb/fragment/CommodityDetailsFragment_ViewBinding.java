/*
 * Binds the commodity details fragment's views from its inflated layout and releases them again.
 * The constructor looks up each view by id in the source view and writes it straight into the
 * fragment's package-visible fields. unbind must come after that and only once, since it nulls the
 * same fields. The fragment keeps this object as an Unbinder so it can clear the references when
 * its view goes away.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.example.admin.ccb.view.NoScrollWebView;

public class CommodityDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment currently bound. It is set in the constructor and nulled by unbind, so null means the
   * bindings are already cleared.
   */
  private CommodityDetailsFragment target;

  @UiThread
  public CommodityDetailsFragment_ViewBinding(CommodityDetailsFragment target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field description is used in the exception ButterKnife throws when the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_pager, "field 'viewPager'", ViewPager.class);
    target.pagernum = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_pagernum, "field 'pagernum'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_scroll, "field 'scrollView'", ScrollView.class);
    // Declared as the project's NoScrollWebView, so the layout must hold that class at this id or
    // binding fails.
    target.webView = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_web, "field 'webView'", NoScrollWebView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_name, "field 'name'", TextView.class);
    target.vipprice = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_vipprice, "field 'vipprice'", TextView.class);
    target.realprice = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_realprice, "field 'realprice'", TextView.class);
    target.pai = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_pai, "field 'pai'", TextView.class);
    // A RecyclerView, unlike the TextView and LinearLayout lookups around it.
    target.frag_commodity_details_spec = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_spec, "field 'frag_commodity_details_spec'", RecyclerView.class);
    target.collection = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_collection, "field 'collection'", TextView.class);
    target.car = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_car, "field 'car'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_buy, "field 'buy'", TextView.class);
    target.commodityTypeLayout = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_type, "field 'commodityTypeLayout'", LinearLayout.class);
    target.frag_commodity_details_tuangou = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_tuangou, "field 'frag_commodity_details_tuangou'", LinearLayout.class);
    target.frag_commodity_details_tuangou_time = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_tuangou_time, "field 'frag_commodity_details_tuangou_time'", TextView.class);
    target.frag_commodity_details_tuangou_num = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_tuangou_num, "field 'frag_commodity_details_tuangou_num'", TextView.class);
    target.frag_commodity_details_tuangou_people = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_tuangou_people, "field 'frag_commodity_details_tuangou_people'", TextView.class);
    target.frag_commodity_details_tuangou_text = Utils.findRequiredViewAsType(source, R.id.frag_commodity_details_tuangou_text, "field 'frag_commodity_details_tuangou_text'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailsFragment target = this.target;
    // A second unbind call fails here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer keeps the
    // fragment alive.
    this.target = null;

    // Nulling each field lets the old views be collected while the fragment instance itself lives
    // on. Any field read after this point is null until a new binding runs.
    target.viewPager = null;
    target.pagernum = null;
    target.scrollView = null;
    target.webView = null;
    target.name = null;
    target.vipprice = null;
    target.realprice = null;
    target.pai = null;
    target.frag_commodity_details_spec = null;
    target.collection = null;
    target.car = null;
    target.buy = null;
    target.commodityTypeLayout = null;
    target.frag_commodity_details_tuangou = null;
    target.frag_commodity_details_tuangou_time = null;
    target.frag_commodity_details_tuangou_num = null;
    target.frag_commodity_details_tuangou_people = null;
    target.frag_commodity_details_tuangou_text = null;
  }
}
