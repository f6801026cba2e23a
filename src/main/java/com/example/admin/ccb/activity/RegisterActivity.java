/*
 * Signs up a new account. It sends an SMS code to the typed mobile number, checks the form, and
 * posts it with the password MD5-hashed. On success it saves the returned ids and opens the
 * success screen. The code request uses tag "1" and registration uses tag "2", and
 * okResponseSuccess branches on that tag. The recommender field can also be filled by scanning a
 * QR code with CaptureActivity. The scan result comes back through onActivityResult under
 * REQUEST_CODE.
 */
package com.example.admin.ccb.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.autonavi.ae.gmap.utils.GLMD5Util;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.RegisterBean;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.PermissionHelper;
import com.example.admin.ccb.utils.PhoneUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;
import com.lzy.okgo.model.HttpParams;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

import www.ccb.com.common.utils.ToastUtils;

public class RegisterActivity extends BaseActivity {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.register_mobile)
    EditText register_mobile;
    @BindView(R.id.register_send_code)
    SendCodeTextView register_send_code;
    @BindView(R.id.register_name)
    EditText register_name;
    @BindView(R.id.register_verification_code)
    EditText register_verification_code;
    @BindView(R.id.register_recommender)
    EditText register_recommender;
    @BindView(R.id.register_pwd_pwd1)
    EditText register_pwd_pwd1;
    @BindView(R.id.register_pwd_pwd2)
    EditText register_pwd_pwd2;
    @BindView(R.id.register_commit)
    Button register_commit;

    @BindView(R.id.register_no_recommender)
    TextView register_no_recommender;
    @BindView(R.id.register_default_recommender)
    TextView register_default_recommender;
    @BindView(R.id.register_goto_login)
    TextView register_goto_login;


    @Override
    public int getContentViewResource() {
        return R.layout.activity_register;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).statusBarColor(R.color.color_themeE7).keyboardEnable(true).init();
        header.getTitle().setText("注册");
        header.getTitle().setTextColor(Color.WHITE);
        header.getLeftButton().setImageResource(R.mipmap.nav_back_white);
        header.setBackground(R.color.color_themeE7);
    }

    /**
     * One handler serves every listed id and dispatches on the clicked view's id.
     */
    @OnClick({R.id.register_no_recommender, R.id.register_send_code, R.id.register_commit, R.id.register_default_recommender ,R.id.register_goto_login})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.register_send_code:
                getCode();
                break;
            case R.id.register_commit:
                register();
                break;
            case R.id.register_default_recommender:
                // The scanner opens only from the granted callback, so without camera permission
                // nothing starts.
                PermissionHelper.requestCamera(new PermissionHelper.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(RegisterActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, REQUEST_CODE);
                    }
                });
                break;
            case R.id.register_goto_login:
                // finish() removes this screen, so pressing back from login does not return to the
                // sign-up form.
                Intent intentlogin = new Intent(mContext,LoginActivity.class);
                startActivity(intentlogin);
                finish();
                break;
        }
    }

    /**
     * 注册
     */
    private void register() {
        // Checks run top to bottom and stop at the first failure, which is shown as a toast. For
        // example, with a valid phone and code but passwords "abc123" and "abc124", the mismatch
        // message is shown and no request is made.
        if (TextUtils.isEmpty(register_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (!PhoneUtils.isPhone(this, register_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入正确格式电话");
        } else if (TextUtils.isEmpty(register_verification_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");
        } else if (TextUtils.isEmpty(register_pwd_pwd1.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入密码");
        } else if (TextUtils.isEmpty(register_pwd_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请确认密码");
        } else if (!register_pwd_pwd1.getText().toString().trim().equals(register_pwd_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "两次输入的密码不一致");
        } else if (!validatePhonePass(register_pwd_pwd2.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "密码格式错误，只允许输入6-16的字母和数字的组合");
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", register_mobile.getText().toString().trim());
            // userName and regCode are optional. They are added to the request only when
            // non-empty, so blank fields are left out instead of sent as "".
            if (!TextUtils.isEmpty(register_name.getText().toString().trim())) {
                httpParams.put("userName", register_name.getText().toString().trim());
            }
            // The server gets the MD5 hex of the trimmed password, not the password itself.
            httpParams.put("pwd", GLMD5Util.getStringMD5(register_pwd_pwd1.getText().toString().trim()));
            httpParams.put("messageCode", register_verification_code.getText().toString().trim());
            if (!TextUtils.isEmpty(register_recommender.getText().toString().trim())) {
                httpParams.put("regCode", register_recommender.getText().toString().trim());
            }
            // Passing RegisterBean.class makes t in okResponseSuccess a RegisterBean for tag "2".
            okPostRequest("2", URLConfig.userRegister, httpParams, RegisterBean.class, "注册中···", true);
        }
    }

    /**
     * 只允许输入6-16的字母和数字的组合
     */
    public static boolean validatePhonePass(String pass) {
        // The two lookaheads reject strings of only digits and only letters, and the class allows
        // 6 to 16 ASCII letters or digits. So "123456" and "abcdef" fail, "abc12" is too short,
        // and "abc123" passes.
        String passRegex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,16}$";
        return !TextUtils.isEmpty(pass) && pass.matches(passRegex);
    }

    /**
     * 获取验证码
     */
    private void getCode() {
        if (TextUtils.isEmpty(register_mobile.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", register_mobile.getText().toString().trim());
            // Along with the mobile number, the code request sends the value 1 under "reset".
            httpParams.put("reset", 1);
            okPostRequest("1", URLConfig.getVerificationCode, httpParams, null, "获取中···", true);
        }

    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        if (what.equals("2")) {
            RegisterBean registerBean = (RegisterBean) t;
            // With a null bean nothing is saved and the user stays on this screen.
            if (registerBean != null) {
                // The id, token, share code and mobile are saved in SPUtils. RealNameActivty later
                // reads the mobile from here when it asks for a code.
                SPUtils.put(mContext, Config.USERIDKEY, registerBean.id);
                SPUtils.put(mContext, Config.TOKEN, registerBean.tokenId);
                SPUtils.put(mContext, Config.SHARE, registerBean.shareCode);
                SPUtils.put(mContext, Config.MOBILE, registerBean.mobile);
                // The success screen gets the card number and token directly, as well as their
                // stored copies.
                RegisterSuccessActivity.create(mContext, registerBean.cardNumber, registerBean.tokenId);
                finish();
            }
        } else if (what.equals("1")) {
            // The countdown starts only after the code request succeeds.
            register_send_code.sendCountDownTimer();
            ToastUtils.showToast("发送验证码成功");
        }

    }

    @Override
    protected void initList() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Request code for the QR scan. It is matched against in onActivityResult.
     */
    private final int REQUEST_CODE = 106;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_CODE:
                // A null intent or null extras does nothing. result_type 1 fills the recommender
                // field with the scanned text, 2 reports a failed scan, and any other value,
                // including 0 for a missing key, is ignored.
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        if (bundle.getInt("result_type") == 1) {
                            String result = bundle.getString("result_string");
                            register_recommender.setText(result);
                            Toast.makeText(this, "解析结果:" + result, Toast.LENGTH_LONG).show();
                        } else if (bundle.getInt("result_type") == 2) {
                            Toast.makeText(this, "解析二维码失败", Toast.LENGTH_LONG).show();
                        }
                    }
                }
                break;
        }
    }
}
