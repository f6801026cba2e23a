/*
 * Serves a ViewPager from a fragment list kept inside the adapter, which getItem and getCount read
 * by position. The title list sits alongside it and does not feed any page title.
 */
package com.example.admin.ccb.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager adapter over a list of fragments, with the title list beside it.
 */
public class CommonFragmentPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titleList = new ArrayList<>();

    public CommonFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    public List<String> getTitleList() {
        // Hands out the adapter's own list rather than a copy, so callers add titles to it
        // directly.
        return titleList;
    }
}
