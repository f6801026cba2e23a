/*
 * Points transfer form: the user fills in a mobile number, card number, points, a name and a
 * verification code, then submits. getCode and commit each post one request with their own tag,
 * "1" for the code and "2" for the transfer, and okResponseSuccess branches on that tag. A sent
 * code starts the countdown on the send view, and a successful transfer closes the screen. The
 * header's right space opens TransferRecordActivity.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.InputVerifyUtil;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.SendCodeTextView;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 积分转让
 */

public class TransferPointsActivity extends BaseActivity {
    @BindView(R.id.header)
    protected Header mHeader;
    @BindView(R.id.phone)
    protected EditText mPhone;
    @BindView(R.id.card_number)
    protected EditText mCardNumber;
    @BindView(R.id.user_point)
    protected TextView mPoints;
    @BindView(R.id.full_name)
    protected EditText mFullName;
    @BindView(R.id.getcode)
    protected SendCodeTextView mGetCode;
    @BindView(R.id.code)
    protected EditText mCode;

    public static void open(Context context) {
        Intent intent = new Intent(context, TransferPointsActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_transfer_points;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true, 0.2f).init();
        mHeader.getTitle().setText("积分转让");
        mHeader.showRightSpace(true);
        mHeader.getRightTextView().setText("转让记录");
        // The listener sits on the whole right space, not just its text view, so a tap anywhere in
        // it opens the record list.
        mHeader.getRightSpace().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TransferRecordActivity.open(TransferPointsActivity.this);
            }
        });

        // InputVerifyUtil sets the input rules for the phone and code fields. commit still checks
        // every field for emptiness.
        InputVerifyUtil.setupMobileEt(mPhone);
        InputVerifyUtil.setupVerifyCodeEt(mCode);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    /**
     * One handler serves both views and tells them apart by id. Any other id falls through the
     * switch and does nothing.
     */
    @OnClick({R.id.getcode, R.id.next})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.getcode:
                getCode();
                break;
            case R.id.next:
                commit();
                break;
        }
    }

    /**
     * Fields are checked in form order and only the first empty one is reported. For example, with
     * the phone filled and the card number blank, only the card-number toast appears and no
     * request is sent. Each value is trimmed before the check, so whitespace-only input counts as
     * empty.
     */
    private void commit() {
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else if (TextUtils.isEmpty(mCardNumber.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入会员卡号");
        } else if (TextUtils.isEmpty(mPoints.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入转出积分");
        } else if (TextUtils.isEmpty(mFullName.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入对方姓名");
        } else if (TextUtils.isEmpty(mCode.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入验证码");
        } else {
            // Each value is sent trimmed, the same way it was checked.
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", mPhone.getText().toString().trim());
            httpParams.put("cardNumber", mCardNumber.getText().toString().trim());
            httpParams.put("makePoints", mPoints.getText().toString().trim());
            httpParams.put("realName", mFullName.getText().toString().trim());
            httpParams.put("messageCode", mCode.getText().toString().trim());
            // Tag "2" sends the reply to the transfer branch of okResponseSuccess.
            okPostRequestLogin("2", URLConfig.bgMakeOverIntegral, httpParams, null, "转让中...", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        switch (what) {
            case "1":
                // The countdown starts only after the code request succeeds, not when the button
                // is tapped.
                mGetCode.sendCountDownTimer();
                ToastUtils.showToast("发送验证码成功");
                break;
            case "2":
                ToastUtils.showToast("转让成功");
                // A successful transfer closes the form.
                finish();
                break;
            default:
                break;
        }
    }

    private void getCode() {
        // Only the phone is required to request a code. The other fields are checked later, in
        // commit.
        if (TextUtils.isEmpty(mPhone.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入手机号");
        } else {
            HttpParams httpParams = new HttpParams();
            httpParams.put("mobile", mPhone.getText().toString().trim());
            // Uses okPostRequest, unlike commit, which uses okPostRequestLogin. Tag "1" sends the
            // reply to the countdown branch.
            okPostRequest("1", URLConfig.getVerificationCode, httpParams, null, "获取中···", true);
        }
    }
}
