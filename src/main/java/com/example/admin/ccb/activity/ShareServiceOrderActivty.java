/*
 * Tabbed list of the user's service bookings, one ShareServiceOrderFragment per tab, with a header
 * action that opens the service card screen. getTitles reads the tab names from a string array and
 * getFragments builds five fragments: the first with no arguments, the rest with "type" set to
 * "01", "10", "20" and "90" in that order. Both are supplied to TabLayoutViewpagerBaseActivity,
 * which initView calls through super before setting the header.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.ShareServiceOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class ShareServiceOrderActivty extends TabLayoutViewpagerBaseActivity {
    /**
     * getFragments appends to this list without clearing it, so each call adds five more entries.
     */
    private List<Fragment> list = new ArrayList<>();
    public static void create(Context context) {
        Intent intent = new Intent(context, ShareServiceOrderActivty.class);
        context.startActivity(intent);
    }
    @Override
    public String[] getTitles() {
        return getResources().getStringArray(R.array.integral_share_service_order_titles);
    }

    @Override
    protected void initView() {
        // The super call comes first so mHeader is set up before the title and right-hand text are
        // applied.
        super.initView();
        setHeaderTitle("我的预约");
        // The right-hand header text "积分服务卡" opens ShareServiceCardActivity when tapped.
        mHeader.showRightSpace(true);
        mHeader.getRightTextView().setText("积分服务卡");
        mHeader.getRightTextView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareServiceCardActivity.create(mContext);
            }
        });
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The first tab gets no arguments, so its fragment has no "type" key.
        list.add(ShareServiceOrderFragment.newInstance(null));
        Bundle bundle1 = new Bundle();
        bundle1.putString("type", "01");
        list.add(ShareServiceOrderFragment.newInstance(bundle1));

        Bundle bundle2 = new Bundle();
        bundle2.putString("type", "10");
        list.add(ShareServiceOrderFragment.newInstance(bundle2));

        Bundle bundle3 = new Bundle();
        bundle3.putString("type", "20");
        list.add(ShareServiceOrderFragment.newInstance(bundle3));

        Bundle bundle4 = new Bundle();
        bundle4.putString("type", "90");
        list.add(ShareServiceOrderFragment.newInstance(bundle4));
        // The cast succeeds because list was created as an ArrayList.
        return (ArrayList<Fragment>) list;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
