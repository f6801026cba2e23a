package com.example.admin.ccb;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import butterknife.BindView;

import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.fragment.MineFragment;
import com.example.admin.ccb.fragment.NewHomeFragment;
import com.example.admin.ccb.fragment.NewMediaFragment;
import com.example.admin.ccb.fragment.PointFragment;
import com.example.admin.ccb.fragment.ShareFragment;

/**
 * The launcher: five tabs (home, media, share, points, mine) over a bottom tab bar. A tab is added
 * the first time it is chosen, then hidden and shown, so it resumes with its view attached (its
 * onResume loads) and later shows reach it through onHiddenChanged.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.main_tab)
    RadioGroup main_tab;

    private Fragment[] fragments = new Fragment[5];
    private Fragment current;

    /**
     * Leads back to the one MainActivity: what is above it is closed, and it starts anew on home.
     */
    public static Intent create(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public int getContentViewResource() {
        return R.layout.main_activity;
    }

    @Override
    protected void initView() {
        main_tab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                showTab(group.indexOfChild(group.findViewById(checkedId)));
            }
        });
        initHome();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    public void initHome() {
        main_tab.check(R.id.main_tab_home);
    }

    public void initMine() {
        main_tab.check(R.id.main_tab_mine);
    }

    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            transaction.hide(current);
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index]);
        } else {
            transaction.show(fragments[index]);
        }
        current = fragments[index];
        transaction.commit();
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return NewHomeFragment.newInstance();
            case 1:
                return NewMediaFragment.newInstance();
            case 2:
                return ShareFragment.newInstance();
            case 3:
                return PointFragment.newInstance();
            default:
                return MineFragment.newInstance();
        }
    }
}
