/*
 * Technician home screen: a header with avatar, name, rating and type sits above four order tabs
 * from TabLayoutViewpagerBaseActivity. create puts the technician data into the Intent. initView
 * reads it, inflates and sizes the header, and then calls setHeaderView to fill it. The header's
 * right text opens TechnicianIncomeActivity and the update view opens TechnicianAuActivity, both
 * with the same technician data. Each tab is a TechnicianOrderFragment that differs only in the
 * bundle it receives.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.bean.TechnicianInfo;
import com.example.admin.ccb.fragment.TechnicianOrderFragment;
import com.example.admin.ccb.utils.GlideImageUtils;

import java.util.ArrayList;
import java.util.List;

public class TechnicianOrderActivity extends TabLayoutViewpagerBaseActivity {

    View headerview;
    private TextView technician_order_name, technici_order_type, technici_order_update;
    private ImageView imageView;
    private RatingBar technician_order_ratingbar;
    private TechnicianInfo technicianInfo;
    /**
     * Created once with the activity. getFragments appends to this list rather than replacing it.
     */
    private List<Fragment> list = new ArrayList<>();

    public static void create(Context context, TechnicianInfo technicianInfo) {
        Intent intent = new Intent(context, TechnicianOrderActivity.class);
        intent.putExtra("data", technicianInfo);
        context.startActivity(intent);
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_share_service_auorder_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The first tab gets null instead of a bundle, so no type is set for it. The other three
        // get type "10", "20" and "90", in that order.
        list.add(TechnicianOrderFragment.newInstance(null));
        Bundle bundle = new Bundle();
        bundle.putString("type", "10");
        list.add(TechnicianOrderFragment.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "20");
        list.add(TechnicianOrderFragment.newInstance(bundle1));
        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "90");
        list.add(TechnicianOrderFragment.newInstance(bundle2));
        return (ArrayList<Fragment>) list;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initView() {
        super.initView();
        // Read before the header is filled, because setHeaderView and both click handlers use it.
        technicianInfo = (TechnicianInfo) getIntent().getSerializableExtra("data");
        headerview = LayoutInflater.from(mContext).inflate(R.layout.layout_technician_order_head, null);
        // Finds the header's child views right after inflation, so setHeaderView, called at the
        // end of initView, can fill them.
        initHeaderView();
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Same fixed height as the income header: the dp_185 dimension replaces WRAP_CONTENT.
        layoutParams.height = getResources().getDimensionPixelOffset(R.dimen.dp_185);
        headerview.setLayoutParams(layoutParams);
        tab_head.addView(headerview);
        setHeaderTitle("技师");
        // The right slot is shown first, and then its text and click handler are set.
        mHeader.showRightSpace(true);
        mHeader.getRightTextView().setText("收入");
        mHeader.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the same technicianInfo on, so the income screen shows this technician's
                // balance.
                TechnicianIncomeActivity.create(mContext, technicianInfo);
            }
        });
        setHeaderView();
    }

    private void initHeaderView() {
        imageView = headerview.findViewById(R.id.technician_order_icon);
        technician_order_name = headerview.findViewById(R.id.technician_order_name);
        technician_order_ratingbar = headerview.findViewById(R.id.technician_order_ratingbar);
        technici_order_type = headerview.findViewById(R.id.technici_order_type);
        technici_order_update = headerview.findViewById(R.id.technici_order_update);
    }

    /**
     * Fills the header from technicianInfo. It needs initHeaderView to have run first, or the view
     * fields are still null.
     */
    public void setHeaderView() {
        GlideImageUtils.DisplayCircle(mContext, technicianInfo.getHeadPic(), imageView);
        technician_order_name.setText(technicianInfo.getRealName());
        technician_order_ratingbar.setRating(technicianInfo.getCommentScore());
        technici_order_type.setText(technicianInfo.getTypeRemark());
        technici_order_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TechnicianAuActivity.create(mContext, technicianInfo, 4);
            }
        });
    }

    @Override
    protected void initData() {

    }
}
