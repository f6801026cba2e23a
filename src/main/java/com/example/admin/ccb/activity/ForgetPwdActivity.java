/*
 * Resets or changes a password by SMS code, sending two requests that okResponseSuccess tells
 * apart by tag. Tag "1" asks for a code for the typed mobile number, and on success the send
 * button starts its countdown. Tag "2" posts the mobile number, the MD5 digest of the new password
 * and the code, either to changePassword or to resetPassword depending on the type given to
 * create. On success it shows a toast and closes the screen.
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
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

public class ForgetPwdActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.change_pwd_mobile)
    EditText change_pwd_mobile;
    @BindView(R.id.change_pwd_code)
    EditText change_pwd_code;
    @BindView(R.id.change_pwd)
    EditText change_pwd;
    @BindView(R.id.change_pwd2)
    EditText change_pwd2;
    @BindView(R.id.change_pwd_send_code)
    SendCodeTextView change_pwd_send_code;
    @BindView(R.id.change_pwd_commit)
    Button change_pwd_commit;

    /**
     * Read from the intent; 2 sends to changePassword, and any other value, including the default
     * 0, sends to resetPassword.
     */
    private int type;

    @Override
    public int getContentViewResource() {
        return R.layout.activity_forget_pwd;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("修改密码");
        header.getTitle().setTextColor(getResources().getColor(R.color.white));
        header.getLeftButton().setImageResource(R.mipmap.nav_back_white);
        header.setBackground(R.color.color_themeE7);
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();

        // A missing extra gives 0, which leads to the resetPassword branch.
        type = getIntent().getIntExtra("type", 0);

        change_pwd_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });

        change_pwd_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCode();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    private void getCode(){
        // Only emptiness is checked, not the format of the number.
        if(TextUtils.isEmpty(change_pwd_mobile.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入手机号");
        }else {
            HttpParams params = new HttpParams();
            params.put("mobile", change_pwd_mobile.getText().toString().trim());
            // reset is always sent as 0, whatever type is.
            params.put("reset", 0);
            // Uses okPostRequest, not the okPostRequestLogin variant that ChangePwdActivity uses.
            okPostRequest("1", URLConfig.getVerificationCode, params, null, "获取中···", true);
        }
    }


    private void commit(){
        // Checks run in screen order, and the first empty or mismatched field stops the submit
        // with its own message.
        if(TextUtils.isEmpty(change_pwd_mobile.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入手机号");
        }else if(TextUtils.isEmpty(change_pwd_code.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入验证码");
        }else if(TextUtils.isEmpty(change_pwd.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请输入密码");
        }else if(TextUtils.isEmpty(change_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext, "请确认密码");
        }else if(!change_pwd.getText().toString().trim().equals(change_pwd2.getText().toString().trim())){
            ToastUtils.makeText(mContext, "两次输入的密码不一致");
        }else {
            HttpParams params = new HttpParams();
            params.put("mobile", change_pwd_mobile.getText().toString().trim());
            params.put("pwd", GLMD5Util.getStringMD5(change_pwd.getText().toString().trim()));
            // The code goes as typed; only the password is hashed.
            params.put("messageCode", change_pwd_code.getText().toString().trim());
            // For example create(ctx, 2) posts to changePassword, while create(ctx, 1) posts to
            // resetPassword with the same parameters.
            if (type == 2){
                okPostRequest("2", URLConfig.changePassword, params, null, "提交中...", true);
            }else {
                okPostRequest("2", URLConfig.resetPassword, params, null, "提交中...", true);
            }
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // The tag passed with each request picks the branch; both requests come from this class.
        switch (what) {
            case "1":
                // The countdown starts only after the code request succeeds, not when the button
                // is tapped.
                change_pwd_send_code.sendCountDownTimer();
                ToastUtils.showToast("发送验证码成功");
                break;
            case "2":
                // The same message is shown for both endpoints.
                ToastUtils.showToast("密码找回成功");
                finish();
                break;
        }
    }

    /**
     * The type passed here is stored in the intent and decides which endpoint commit uses.
     */
    public static void create(Context context,int type){
        Intent intent = new Intent(context, ForgetPwdActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

}
