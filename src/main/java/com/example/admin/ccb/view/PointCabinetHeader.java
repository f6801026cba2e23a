/*
 * Inflates its own layout into this FrameLayout and gives the two entries click listeners. Each
 * listener opens its activity through that activity's static open, using this view's context.
 */
package com.example.admin.ccb.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.AppreciationRecordActivity;
import com.example.admin.ccb.activity.TransferPointsActivity;

/**
 * 积分柜列表头：积分转让、升值记录两个入口
 */
public class PointCabinetHeader extends FrameLayout {

    /**
     * This is the only constructor, so the header is built in code and cannot be inflated from an
     * XML layout.
     */
    public PointCabinetHeader(@NonNull Context context) {
        super(context);
        // Using this as the root attaches the layout's views under the FrameLayout, so the
        // findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.point_cabinet_header, this);
        findViewById(R.id.point_cabinet_transfer).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferPointsActivity.open(getContext());
            }
        });
        findViewById(R.id.point_cabinet_appreciation).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppreciationRecordActivity.open(getContext());
            }
        });
    }
}
