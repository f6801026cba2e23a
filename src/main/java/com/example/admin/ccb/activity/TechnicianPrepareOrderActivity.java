/*
 * Order list screen with two TechnicianPrepareOrderFragment tabs, type "20" first and "10" second.
 * TabLayoutViewpagerBaseActivity builds them from getTitles and getFragments. The header title is
 * set in initData, not in initView.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.TechnicianPrepareOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class TechnicianPrepareOrderActivity extends TabLayoutViewpagerBaseActivity {
    public static void create(Context context) {
        Intent intent = new Intent(context, TechnicianPrepareOrderActivity.class);
        context.startActivity(intent);
    }

    private List<Fragment> list;

    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_share_service_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // A new list is built on each call, so repeated calls do not stack extra tabs.
        list = new ArrayList<>();
        Bundle bundle = new Bundle();
        bundle.putString("type", "20");
        list.add(TechnicianPrepareOrderFragment.newInstance(bundle));
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "10");
        list.add(TechnicianPrepareOrderFragment.newInstance(bundle1));
        return (ArrayList<Fragment>) list;
    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initData() {
        // The title is set here because this class does not override initView.
        setHeaderTitle("订单列表");

    }
}
