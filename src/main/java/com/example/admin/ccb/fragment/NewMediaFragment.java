/*
 * Builds the new-media screen: a tab strip over a ViewPager, with one NewMediaVideoFragment page
 * per media type. initView creates the child fragments up front, each with its type code in a
 * Bundle under "type". It hands them to a FragmentPagerAdapter on the child fragment manager and
 * links the TabLayout, so tab labels come from getPageTitle. immersionInit pushes the view below
 * the status bar and gives that bar a white colour with dark icons.
 */
package com.example.admin.ccb.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseFragment;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;
import java.util.List;

/**
 * description：新媒体, one NewMediaVideoFragment per mediaType
 */
public class NewMediaFragment extends BaseFragment {

    @BindView(R.id.frag_newmedia_tab)
    TabLayout frag_newmedia_tab;
    @BindView(R.id.frag_newmedia_viewpager)
    ViewPager frag_newmedia_viewpager;

    public static NewMediaFragment newInstance() {
        return new NewMediaFragment();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.media_frag_newmedia, container, false);
    }

    @Override
    public void initView(View view) {
        isTitleBar(true, view);
        // mediaType of each tab, in the order of media_type_titles
        String[] types = {"01", "02"};
        // titles must have at least as many entries as types, because getPageTitle indexes it by
        // page position. For example, page 1 gets titles[1] and type "02".
        final String[] titles = getResources().getStringArray(R.array.media_type_titles);
        final List<Fragment> fragments = new ArrayList<>();
        for (String type : types) {
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            fragments.add(NewMediaVideoFragment.newInstance(bundle));
        }
        // The child fragment manager is used because the pages are nested inside this fragment, so
        // their lifecycle follows it.
        frag_newmedia_viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        // setupWithViewPager makes one tab per page from getPageTitle and keeps tab selection and
        // swipes in step.
        frag_newmedia_tab.setupWithViewPager(frag_newmedia_viewpager);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initListener() {
    }

    @Override
    protected void immersionInit() {
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.titleBarMarginTop(getView())
                .statusBarDarkFont(true, 0.2f)
                .statusBarColor(R.color.white)
                .init();
    }
}
