/*
 * Opens a two-tab screen of service lists, where each tab is a ShareServiceFragment. Each fragment
 * gets a service type and the technician id from the launching intent. create packs technicianId
 * and type into the intent, getFragments builds the tabs in the same order as the titles array,
 * and initData picks the starting tab.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.ShareServiceFragment;

import java.util.ArrayList;

/**
 * 服务项目：专项服务(serviceType 20)、基础服务(serviceType 10)两个标签。
 * technicianId 不为 0 时只列该技师的服务；type 1 打开基础服务，2 打开专项服务，0 打开第一个标签。
 */
public class ShareServiceActivity extends TabLayoutViewpagerBaseActivity {

    public static void create(Context context, int technicianId, int type) {
        Intent intent = new Intent(context, ShareServiceActivity.class);
        intent.putExtra("technicianId", technicianId);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_share_service_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        ArrayList<Fragment> list = new ArrayList<>();
        // Order matters: tab 0 gets type "20" and tab 1 gets "10", matching the order of the
        // titles array.
        list.add(newFragment("20"));
        list.add(newFragment("10"));
        return list;
    }

    private Fragment newFragment(String serviceType) {
        Bundle bundle = new Bundle();
        bundle.putString("type", serviceType);
        // A missing extra gives 0, which each fragment receives unchanged.
        bundle.putInt("technicianId", getIntent().getIntExtra("technicianId", 0));
        return ShareServiceFragment.newInstance(bundle);
    }

    @Override
    protected void initData() {
        setHeaderTitle("服务项目");
        // Only type 1 moves the pager to tab 1. Any other value, 2 or 0 included, leaves it on tab
        // 0.
        if (getIntent().getIntExtra("type", 0) == 1) {
            mViewPager.setCurrentItem(1);
        }
    }

    @Override
    protected void initList() {

    }
}
