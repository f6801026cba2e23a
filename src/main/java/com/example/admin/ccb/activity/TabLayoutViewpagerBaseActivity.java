/*
 * Abstract base for screens with a header, a sliding tab strip and a ViewPager of fragments.
 * Subclasses supply the fragment list and the matching tab titles, and initView hands both to the
 * tab strip along with the pager. Subclasses can set the header text with setHeaderTitle and read
 * the selected tab's title with getCurrentTitle.
 */
package com.example.admin.ccb.activity;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.view.Header;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

public abstract class TabLayoutViewpagerBaseActivity extends BaseActivity {
    @BindView(R.id.header)
    Header mHeader;
    @BindView(R.id.tab_head)
    LinearLayout tab_head;
    @BindView(R.id.tab_layout)
    SlidingTabLayout mTab;
    @BindView(R.id.tab_viewPager)
    ViewPager mViewPager;
    /**
     * Created in initView and read by getCurrentTitle; it is protected so subclasses can use it
     * too.
     */
    protected CommonFragmentPagerAdapter adapter;

    @Override
    public int getContentViewResource() {
        return R.layout.tablayout_viewpager_base_activity;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        adapter = new CommonFragmentPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        // getTitles and getFragments are called here, during initView, so a subclass must be able
        // to return both by then; title i labels fragment i.
        mTab.setViewPager(mViewPager, getTitles(), this, getFragments());

    }

    public abstract ArrayList<Fragment> getFragments();

    public abstract String[] getTitles();

    /**
     * Only changes the header text; the tab titles stay as given by getTitles.
     */
    public void setHeaderTitle(String title) {
        mHeader.getTitle().setText(title);
    }

    //获取当前选中fragment的title
    public String getCurrentTitle() {
        // Uses the pager's current position as an index into the adapter's title list.
        return adapter.getTitleList().get(mViewPager.getCurrentItem());
    }
}
