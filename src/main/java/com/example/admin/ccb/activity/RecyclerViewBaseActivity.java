/*
 * Shared base for list screens. It provides one layout and, in initView, sets up the recycler view
 * from hooks that subclasses implement. Subclasses supply the title, adapter and item decoration,
 * and may supply right-hand header text. Pull-to-refresh calls onRefresh, which does nothing here
 * until a subclass overrides it.
 */
package com.example.admin.ccb.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.view.Header;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class RecyclerViewBaseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.header)
    protected Header mHeader;
    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    protected CommonFragmentPagerAdapter adapter;


    @Override
    public int getContentViewResource() {
        return R.layout.recycler_base_activity;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // Turns on the library's built-in load-more footer before the adapter is attached.
        mRecyclerView.useDefaultLoadMore();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(getItemDecoration());
        // The title comes from the subclass hook, and setHeaderTitle stays public so a subclass
        // can change it later.
        setHeaderTitle(getTitleString());
        mRecyclerView.setAdapter(getAdapter());
        // The header's right area is shown and filled only when getRightText returns non-empty
        // text. The default null leaves it as the layout defines it.
        if (!TextUtils.isEmpty(getRightText())){
            mHeader.showRightSpace(true);
            mHeader.getRightTextView().setText(getRightText());
        }
        swipeRefreshLayout.setOnRefreshListener(this);

    }


    public void setHeaderTitle(String headerTitle) {
        mHeader.getTitle().setText(headerTitle);
    }

    public abstract String getTitleString();

    public abstract RecyclerView.Adapter getAdapter();

    public abstract RecyclerView.ItemDecoration getItemDecoration();


    /**
     * Subclasses override this to show a right-side header label. Null and "" both mean no label.
     */
    public String getRightText(){
        return null;
    }


    @Override
    public void onRefresh() {

    }
}
