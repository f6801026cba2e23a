/*
 * Collects a name, an ID number and an SMS code, asks for a code to be sent to the mobile number
 * saved at registration, and then posts the three values to the server. Both buttons check the
 * name and ID fields before they send anything. The send-code request uses tag "2" and the submit
 * uses tag "1". okResponseSuccess branches on that tag: "1" closes the screen and "2" starts the
 * button's countdown.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 实名认证
 */
public class RealNameActivty extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.real_name_name)
    EditText real_name_name;
    @BindView(R.id.real_name_card)
    EditText real_name_card;
    @BindView(R.id.real_name_code)
    EditText real_name_code;
    @BindView(R.id.real_name_send_code)
    SendCodeTextView real_name_send_code;
    @BindView(R.id.real_name_commit)
    TextView real_name_commit;

    /**
     * Starts the screen with no extras, because everything it sends is typed here or read from
     * SPUtils.
     */
    public static void create(Context context) {
        Intent intent = new Intent(context, RealNameActivty.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_real_name;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("实名认证");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        real_name_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();

            }
        });
        real_name_send_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(real_name_name.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入姓名");
                } else if (TextUtils.isEmpty(real_name_card.getText().toString().trim())) {
                    ToastUtils.makeText(mContext, "请输入身份证号");
                } else {
                    HttpParams params = new HttpParams();
                    // The number is not typed on this screen. It is read from SPUtils under
                    // Config.MOBILE, which RegisterActivity stores after a successful sign-up, and
                    // falls back to "" when nothing is saved.
                    params.put("mobile", SPUtils.get(mContext, Config.MOBILE, "").toString());
                    // Tag "2" sends a successful reply to the countdown branch of
                    // okResponseSuccess.
                    okPostRequest("2", URLConfig.getVerificationCode, params, null, "获取中···", true);
                }
            }
        });
    }


    /**
     * 提交
     */
    private void commit() {
        // Checks run in a fixed order: name, then ID, then code. Only the first empty field is
        // reported and nothing is posted. A name of only spaces counts as empty because of trim().
        if (TextUtils.isEmpty(real_name_name.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入姓名");
        } else if (TextUtils.isEmpty(real_name_card.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入身份证号");
        } else if (TextUtils.isEmpty(real_name_code.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");
        } else {
            String name = real_name_name.getText().toString().trim();
            String card = real_name_card.getText().toString().trim();
            HttpParams httpParams = new HttpParams();
            httpParams.put("realName", name);
            httpParams.put("idCar", card);
            httpParams.put("messageCode", real_name_code.getText().toString().trim());
            // Tag "1" makes a successful reply close this activity.
            okPostRequestLogin("1", URLConfig.updateVipUser, httpParams, null, "提交中...", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Only the tags "1" and "2" are acted on; any other tag gets only the base-class handling.
        switch (what) {
            case "1":
                finish();
                break;
            case "2":
                // The countdown starts only after the server has accepted the request, not when
                // the button is tapped.
                real_name_send_code.sendCountDownTimer();
                ToastUtils.showToast("发送验证码成功");
                break;
        }
    }

    /**
     * Left empty because this screen has no list to set up and no data to load at start.
     */
    @Override
    protected void initList() {

    }

    @Override
    protected void initData() {

    }
}
