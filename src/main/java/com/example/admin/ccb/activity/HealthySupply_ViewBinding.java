/*
 * Binds HealthySupply's two icons, refresh layout and RecyclerView by id into its fields. The two
 * icons also get click listeners that forward to target.onClick. unbind nulls the fields, detaches
 * those listeners and drops the stored views, and calling it a second time throws.
 */
package com.example.admin.ccb.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.admin.ccb.R;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class HealthySupply_ViewBinding implements Unbinder {
    private HealthySupply target;

    /**
     * The clickable views are kept so that unbind can remove their listeners later.
     */
    private View view2131296585;
    private View view2131296586;

    @UiThread
    public HealthySupply_ViewBinding(HealthySupply target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HealthySupply_ViewBinding(final HealthySupply target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.healthy_supply_serch, "field 'healthy_supply_serch' and method 'onClick'");
        target.healthy_supply_serch = Utils.castView(view, R.id.healthy_supply_serch, "field 'healthy_supply_serch'", ImageView.class);
        view2131296585 = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding each accepted
        // click to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The same steps are repeated for the category icon, which shares the same onClick
        // handler.
        view = Utils.findRequiredView(source, R.id.healthy_supply_type, "field 'healthy_supply_type' and method 'onClick'");
        target.healthy_supply_type = Utils.castView(view, R.id.healthy_supply_type, "field 'healthy_supply_type'", ImageView.class);
        view2131296586 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.healthy_supply_refresh = Utils.findRequiredViewAsType(source, R.id.healthy_supply_refresh, "field 'healthy_supply_refresh'", SwipeRefreshLayout.class);
        target.healthy_supply_recyclerview = Utils.findRequiredViewAsType(source, R.id.healthy_supply_recyclerview, "field 'healthy_supply_recyclerview'", SwipeMenuRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HealthySupply target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.healthy_supply_serch = null;
        target.healthy_supply_type = null;
        target.healthy_supply_refresh = null;
        target.healthy_supply_recyclerview = null;

        // Removing the listeners drops their references to the activity, which is the target that
        // each listener calls.
        view2131296585.setOnClickListener(null);
        view2131296585 = null;
        view2131296586.setOnClickListener(null);
        view2131296586 = null;
    }
}
