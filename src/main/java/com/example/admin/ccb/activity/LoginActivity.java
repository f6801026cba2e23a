/*
 * Checks the mobile and password fields, then sends the mobile and the hashed password under tag
 * "1". On a RegisterBean reply it stores the id, token, share code and mobile in SPUtils and
 * closes. The same click handler also opens registration, which replaces this screen, or opens the
 * forgotten-password screen.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.autonavi.ae.gmap.utils.GLMD5Util;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.RegisterBean;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 登录: mobile and password; keeps the session as RegisterActivity does, then closes.
 */
public class LoginActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.login_mobile)
    EditText login_mobile;
    @BindView(R.id.login_pwd)
    EditText login_pwd;

    public static void create(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.login_activity;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("登录");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    /**
     * One handler serves three buttons, chosen by view id.
     */
    @OnClick({R.id.login_commit, R.id.login_register, R.id.login_forget})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.login_commit:
                login();
                break;
            case R.id.login_register:
                startActivity(new Intent(mContext, RegisterActivity.class));
                // Finishing here means pressing back from registration skips this screen.
                finish();
                break;
            case R.id.login_forget:
                ForgetPwdActivity.create(mContext, 1);
                break;
        }
    }

    private void login() {
        // Both fields are trimmed before the empty check, so a mobile made only of spaces asks for
        // input again; only the first empty field is reported.
        if (TextUtils.isEmpty(login_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(login_pwd.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入密码");
        } else {
            HttpParams params = new HttpParams();
            params.put("mobile", login_mobile.getText().toString().trim());
            // The trimmed password passes through GLMD5Util.getStringMD5 before sending, so the
            // typed text itself is not put into the request.
            params.put("pwd", GLMD5Util.getStringMD5(login_pwd.getText().toString().trim()));
            okPostRequest("1", URLConfig.loginIn, params, RegisterBean.class, "登录中···", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Tag "1" is the only request here, so the cast is made without checking what.
        RegisterBean registerBean = (RegisterBean) t;
        // A null bean leaves the screen open with nothing stored.
        if (registerBean != null) {
            SPUtils.put(mContext, Config.USERIDKEY, registerBean.id);
            // Other screens treat a non-empty Config.TOKEN as logged in, so this write is what
            // ends the logged-out state.
            SPUtils.put(mContext, Config.TOKEN, registerBean.tokenId);
            SPUtils.put(mContext, Config.SHARE, registerBean.shareCode);
            SPUtils.put(mContext, Config.MOBILE, registerBean.mobile);
            finish();
        }
    }
}
