/*
 * Looks up the views of an inflated layout by id, stores them in fields of a MineFragment, and
 * sends clicks on thirteen of them to the fragment's OnClick method. The constructor does all the
 * lookups and listener wiring in one pass; unbind reverses it by nulling the fragment's fields and
 * detaching every listener. The fragment reference and the clickable views are the state shared
 * between the two, so unbind must come after construction and only once.
 */
package com.example.admin.ccb.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and a null value is what
   * marks the bindings as already cleared.
   */
  private MineFragment target;

  /**
   * Each of these view fields keeps one view that received a click listener, so that unbind can
   * remove that listener later; views bound only for display get no such field.
   */
  private View view2131296509;

  private View view2131296517;

  private View view2131296510;

  private View view2131296515;

  private View view2131296506;

  private View view2131296504;

  private View view2131296508;

  private View view2131296514;

  private View view2131296525;

  private View view2131296512;

  private View view2131296527;

  private View view2131296526;

  private View view2131296507;

  /**
   * Must run on the UI thread with a source view that already contains every id below. A missing
   * id makes the findRequiredView lookups throw, and a view of the wrong class makes the cast
   * throw, so a layout change can fail here at bind time instead of later.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // The description string names both the field and the click method, so a missing view gives an
    // error that says which binding needed it.
    view = Utils.findRequiredView(source, R.id.frag_mine_icon, "field 'frag_mine_icon' and method 'OnClick'");
    target.frag_mine_icon = Utils.castView(view, R.id.frag_mine_icon, "field 'frag_mine_icon'", ImageView.class);
    view2131296509 = view;
    // A debouncing listener drops a second click on any of these views until the main thread has
    // re-enabled clicks, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to the same OnClick with the clicked view as argument, so
        // OnClick must tell the thirteen views apart, for example by id.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_setting, "field 'frag_mine_setting' and method 'OnClick'");
    target.frag_mine_setting = Utils.castView(view, R.id.frag_mine_setting, "field 'frag_mine_setting'", TextView.class);
    view2131296517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Display-only views are found and cast in a single call, and no listener is set on them.
    target.frag_mine_bingouquan = Utils.findRequiredViewAsType(source, R.id.frag_mine_bingouquan, "field 'frag_mine_bingouquan'", TextView.class);
    target.frag_mine_jifen = Utils.findRequiredViewAsType(source, R.id.frag_mine_jifen, "field 'frag_mine_jifen'", TextView.class);
    target.frag_mine_name = Utils.findRequiredViewAsType(source, R.id.frag_mine_name, "field 'frag_mine_name'", TextView.class);
    target.frag_mine_renzheng = Utils.findRequiredViewAsType(source, R.id.frag_mine_renzheng, "field 'frag_mine_renzheng'", TextView.class);
    target.frag_mine_vipnum = Utils.findRequiredViewAsType(source, R.id.frag_mine_vipnum, "field 'frag_mine_vipnum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_invitation, "field 'frag_mine_invitation' and method 'OnClick'");
    target.frag_mine_invitation = Utils.castView(view, R.id.frag_mine_invitation, "field 'frag_mine_invitation'", TextView.class);
    view2131296510 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_order, "field 'frag_mine_order' and method 'OnClick'");
    target.frag_mine_order = Utils.castView(view, R.id.frag_mine_order, "field 'frag_mine_order'", TextView.class);
    view2131296515 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_collection, "field 'frag_mine_collection' and method 'OnClick'");
    target.frag_mine_collection = Utils.castView(view, R.id.frag_mine_collection, "field 'frag_mine_collection'", TextView.class);
    view2131296506 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_address, "field 'frag_mine_address' and method 'OnClick'");
    target.frag_mine_address = Utils.castView(view, R.id.frag_mine_address, "field 'frag_mine_address'", TextView.class);
    view2131296504 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_healthy, "field 'frag_mine_healthy' and method 'OnClick'");
    target.frag_mine_healthy = Utils.castView(view, R.id.frag_mine_healthy, "field 'frag_mine_healthy'", TextView.class);
    view2131296508 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_noauthentication, "field 'frag_mine_noauthentication' and method 'OnClick'");
    // The field type here is LinearLayout, not TextView, so the layout must declare this id as a
    // LinearLayout or a subclass of it, otherwise the cast throws.
    target.frag_mine_noauthentication = Utils.castView(view, R.id.frag_mine_noauthentication, "field 'frag_mine_noauthentication'", LinearLayout.class);
    view2131296514 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_weijihuo, "field 'frag_mine_weijihuo' and method 'OnClick'");
    // Same LinearLayout rule as above; changing the element type in the layout needs a matching
    // change to the fragment field's type.
    target.frag_mine_weijihuo = Utils.castView(view, R.id.frag_mine_weijihuo, "field 'frag_mine_weijihuo'", LinearLayout.class);
    view2131296525 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.frag_mine_viptype = Utils.findRequiredViewAsType(source, R.id.frag_mine_viptype, "field 'frag_mine_viptype'", TextView.class);
    target.frag_mine_vipdengji = Utils.findRequiredViewAsType(source, R.id.frag_mine_vipdengji, "field 'frag_mine_vipdengji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_jihuo, "field 'frag_mine_jihuo' and method 'OnClick'");
    target.frag_mine_jihuo = Utils.castView(view, R.id.frag_mine_jihuo, "field 'frag_mine_jihuo'", TextView.class);
    view2131296512 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_yijihuo, "field 'frag_mine_yijihuo' and method 'OnClick'");
    // Third clickable LinearLayout; its listener is removed in unbind like the TextView ones.
    target.frag_mine_yijihuo = Utils.castView(view, R.id.frag_mine_yijihuo, "field 'frag_mine_yijihuo'", LinearLayout.class);
    view2131296527 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These three fields are set without listeners, so unbind only nulls them and touches no
    // listener.
    target.frag_mine_viptype2 = Utils.findRequiredViewAsType(source, R.id.frag_mine_viptype2, "field 'frag_mine_viptype2'", TextView.class);
    target.frag_mine_vipdengji2 = Utils.findRequiredViewAsType(source, R.id.frag_mine_vipdengji2, "field 'frag_mine_vipdengji2'", TextView.class);
    target.frag_mine_viptime = Utils.findRequiredViewAsType(source, R.id.frag_mine_viptime, "field 'frag_mine_viptime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_mine_xufei, "field 'frag_mine_xufei' and method 'OnClick'");
    target.frag_mine_xufei = Utils.castView(view, R.id.frag_mine_xufei, "field 'frag_mine_xufei'", TextView.class);
    view2131296526 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_mine_gotopoint, "field 'frag_mine_gotopoint' and method 'OnClick'");
    target.frag_mine_gotopoint = Utils.castView(view, R.id.frag_mine_gotopoint, "field 'frag_mine_gotopoint'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The last two lookups are display-only: the title container is cast to RelativeLayout and the
    // phone text to TextView.
    target.frag_mine_title = Utils.findRequiredViewAsType(source, R.id.frag_mine_title, "field 'frag_mine_title'", RelativeLayout.class);
    target.service_tel = Utils.findRequiredViewAsType(source, R.id.service_tel, "field 'service_tel'", TextView.class);
  }

  /**
   * Undoes the constructor: first it clears the target reference, then the fragment's view fields,
   * then the click listeners. Subclasses that override it must call this version, as the CallSuper
   * annotation requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a call that fails partway still counts as unbound and
    // cannot run twice.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment itself
    // stays alive; any code that reads these fields after unbind sees null.
    target.frag_mine_icon = null;
    target.frag_mine_setting = null;
    target.frag_mine_bingouquan = null;
    target.frag_mine_jifen = null;
    target.frag_mine_name = null;
    target.frag_mine_renzheng = null;
    target.frag_mine_vipnum = null;
    target.frag_mine_invitation = null;
    target.frag_mine_order = null;
    target.frag_mine_collection = null;
    target.frag_mine_address = null;
    target.frag_mine_healthy = null;
    target.frag_mine_noauthentication = null;
    target.frag_mine_weijihuo = null;
    target.frag_mine_viptype = null;
    target.frag_mine_vipdengji = null;
    target.frag_mine_jihuo = null;
    target.frag_mine_yijihuo = null;
    target.frag_mine_viptype2 = null;
    target.frag_mine_vipdengji2 = null;
    target.frag_mine_viptime = null;
    target.frag_mine_xufei = null;
    target.frag_mine_gotopoint = null;
    target.frag_mine_title = null;
    target.service_tel = null;

    // Each anonymous listener captured the fragment through the final target parameter, so a view
    // kept its fragment reachable until its listener is set to null here.
    view2131296509.setOnClickListener(null);
    view2131296509 = null;
    view2131296517.setOnClickListener(null);
    view2131296517 = null;
    view2131296510.setOnClickListener(null);
    view2131296510 = null;
    view2131296515.setOnClickListener(null);
    view2131296515 = null;
    view2131296506.setOnClickListener(null);
    view2131296506 = null;
    view2131296504.setOnClickListener(null);
    view2131296504 = null;
    view2131296508.setOnClickListener(null);
    view2131296508 = null;
    view2131296514.setOnClickListener(null);
    view2131296514 = null;
    view2131296525.setOnClickListener(null);
    view2131296525 = null;
    view2131296512.setOnClickListener(null);
    view2131296512 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
    view2131296526.setOnClickListener(null);
    view2131296526 = null;
    // The last clickable view is cleared in the same order it was bound, which leaves no listener
    // from this class on any view.
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
