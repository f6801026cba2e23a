/*
 * Shows the service cards on sale in two tabs, one ShareServiceCardFragment per service type. A
 * header button opens the user's own cards. The titles come from the same string array as the
 * service-list screen, so the tab order here must follow it: type 20 first, then 10.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.ShareServiceCardFragment;

import java.util.ArrayList;

/**
 * 积分服务卡：专项服务(serviceType 20)、基础服务(serviceType 10)的在售服务卡；右上角进入我的服务卡。
 */
public class ShareServiceCardActivity extends TabLayoutViewpagerBaseActivity {

    public static void create(Context context) {
        Intent intent = new Intent(context, ShareServiceCardActivity.class);
        context.startActivity(intent);
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_share_service_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Here the type is passed as an int, unlike the String type that the service-list
        // fragments receive.
        list.add(newFragment(20));
        list.add(newFragment(10));
        return list;
    }

    private Fragment newFragment(int serviceType) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", serviceType);
        return ShareServiceCardFragment.newInstance(bundle);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("积分服务卡");
        // The right space is made visible, then its text view gets the label and a click handler
        // that opens MyServiceCardActivity.
        mHeader.showRightSpace(true);
        mHeader.getRightTextView().setText("我的服务卡");
        mHeader.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyServiceCardActivity.create(mContext);
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
