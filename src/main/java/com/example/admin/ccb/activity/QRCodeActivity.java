/*
 * Gives the base activity 0 as its layout resource and leaves initView, initData and initList
 * empty, so it adds no behavior of its own.
 */
package com.example.admin.ccb.activity;

import com.example.admin.ccb.base.BaseActivity;

public class QRCodeActivity extends BaseActivity {


    @Override
    public int getContentViewResource() {
        return 0;
    }

    @Override
    protected void initView() {



    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }
}
