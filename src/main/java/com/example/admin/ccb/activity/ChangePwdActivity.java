/*
 * Changes the password of the user whose mobile number is stored in preferences. The user types
 * the old password and the new one twice, and commit checks that all three are filled and that the
 * two new entries match. It then posts the mobile number together with MD5 digests of the new and
 * old passwords. Any successful response closes the screen.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;

import com.autonavi.ae.gmap.utils.GLMD5Util;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

public class ChangePwdActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.change_pwd_code)
    EditText change_pwd_code;
    @BindView(R.id.change_pwd)
    EditText change_pwd;
    @BindView(R.id.change_pwd2)
    EditText change_pwd2;
    @BindView(R.id.change_pwd_commit)
    Button change_pwd_commit;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_change_pwd;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("修改密码");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        // These three lines give the header a white title, a white back icon and the theme
        // background colour.
        header.getTitle().setTextColor(getResources().getColor(R.color.white));
        header.getLeftButton().setImageResource(R.mipmap.nav_back_white);
        header.setBackground(R.color.color_themeE7);

        change_pwd_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    private void commit(){
        // The checks run in order and stop at the first failure, so only one message shows, for
        // the first field left empty.
        if(TextUtils.isEmpty(change_pwd_code.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入密码");
        }else if(TextUtils.isEmpty(change_pwd.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入新密码");
        }else if(TextUtils.isEmpty(change_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请确认密码");
        }else if(!change_pwd.getText().toString().trim().equals(change_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext, "两次输入的密码不一致");
        }else {
            HttpParams params = new HttpParams();
            // The mobile number comes from shared preferences under Config.MOBILE, with an empty
            // string when none is stored.
            params.put("mobile", SPUtils.get(mContext, Config.MOBILE, "").toString());
            // Both passwords are sent as digests from GLMD5Util.getStringMD5 of the trimmed text
            // rather than as typed.
            params.put("pwd", GLMD5Util.getStringMD5(change_pwd.getText().toString().trim()));
            params.put("oldPwd", GLMD5Util.getStringMD5(change_pwd_code.getText().toString().trim()));
            okPostRequestLogin("2", URLConfig.changePassword, params, null, "提交中...", true);
        }
    }

    public static void create(Context context){
        Intent intent = new Intent(context, ChangePwdActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        finish();
    }
}
