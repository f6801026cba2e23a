/*
 * Tabbed message centre with four NewsFragment pages: one created without arguments and three
 * given a "type" argument of "00", "01" and "02". Tab titles come from a string array resource,
 * and the header title is set after the base view setup.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.example.admin.ccb.R;
import com.example.admin.ccb.fragment.NewsFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends TabLayoutViewpagerBaseActivity {


    private List<Fragment> list = new ArrayList<>();

    public static void create(Context context) {
        Intent intent = new Intent(context, NewsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView() {
        super.initView();
        setHeaderTitle("消息中心");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    public String[] getTitles() {
        return  getResources().getStringArray(R.array.integral_new_titles);
    }

    @Override
    public ArrayList<Fragment> getFragments() {
        // The first page gets null arguments, so it carries no type value; each of the other three
        // gets its own Bundle.
        list.add(NewsFragment.newInstance(null));
        Bundle b00 = new Bundle();
        b00.putString("type","00");
        list.add(NewsFragment.newInstance(b00));
        Bundle b01 = new Bundle();
        b01.putString("type","01");
        list.add(NewsFragment.newInstance(b01));
        Bundle b02 = new Bundle();
        b02.putString("type","02");
        list.add(NewsFragment.newInstance(b02));
        // The cast holds because list was created as an ArrayList. Each call appends four more
        // fragments to that same field.
        return (ArrayList<Fragment>) list;
    }
}
