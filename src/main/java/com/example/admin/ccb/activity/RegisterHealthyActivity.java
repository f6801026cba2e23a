/*
 * Posts a user's health details: two blood-pressure values, height, weight and medical history.
 * There are two entry points. One create returns an Intent for the caller to start and carries no
 * "type", so type stays -1. The other starts the screen with earlier values and a type so the form
 * is pre-filled. After a successful post, the main page opens only in the -1 case, and the screen
 * always closes.
 */
package com.example.admin.ccb.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.URLConfig;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * 健康信息登记
 */
public class RegisterHealthyActivity extends BaseActivity {
    @BindView(R.id.imgTitleRight)
    ImageView imgTitleRight;
    @BindView(R.id.register_healthy_blood)
    EditText register_healthy_blood;
    @BindView(R.id.register_healthy_diya)
    EditText register_healthy_diya;
    @BindView(R.id.register_healthy_height)
    EditText register_healthy_height;
    @BindView(R.id.register_healthy_weight)
    EditText register_healthy_weight;
    @BindView(R.id.register_healthy_history)
    EditText register_healthy_history;
    @BindView(R.id.register_healthy_commit)
    Button register_healthy_commit;

    private double bloo;
    private double diya;
    private double height;
    private String history;
    private double weight;

    // -1: no "type" extra given, open the main page after submitting
    private int type = -1;

    /**
     * Only builds the Intent; the caller must start it. Because no "type" is added, submitting
     * from this entry opens the main page.
     */
    public static Intent create(Context context, String vipCard, String token) {
        Intent intent = new Intent(context, RegisterHealthyActivity.class);
        intent.putExtra("vipCard", vipCard);
        intent.putExtra("token", token);
        return intent;
    }

    /**
     * Any type other than -1 pre-fills the form and skips the main page after submit. A caller
     * that passes -1 gets neither.
     */
    public static void create(Context context, double weight, double height, double bloo, double diya, String history, int type) {
        Intent intent = new Intent(context, RegisterHealthyActivity.class);
        intent.putExtra("weight", weight);
        intent.putExtra("height", height);
        intent.putExtra("bloo", bloo);
        intent.putExtra("diya", diya);
        intent.putExtra("history", history);
        intent.putExtra("type", type);

        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_register_healthy;
    }

    @Override
    protected void initView() {
        UpTitle("登记");
        Intent i = getIntent();
        // A missing double extra reads as 0, which initView treats as "no value" and shows as a
        // hint.
        type = i.getIntExtra("type", -1);
        weight = i.getDoubleExtra("weight", 0);
        height = i.getDoubleExtra("height", 0);
        bloo = i.getDoubleExtra("bloo", 0);
        diya = i.getDoubleExtra("diya", 0);
        history = i.getStringExtra("history");

        // Pre-filling happens only when a type was passed. A non-zero value is shown as text and
        // zero shows the hint instead. For example, bloo = 120 shows "120.0" and weight = 0 shows
        // the hint "体重".
        if (type != -1) {
            if (bloo != 0)
                register_healthy_blood.setText(bloo + "");
            else {
                register_healthy_blood.setHint("高压");
            }
            if (diya != 0)
                register_healthy_diya.setText(diya + "");
            else {
                register_healthy_diya.setHint("低压");
            }
            if (weight != 0) {
                register_healthy_weight.setText(String.valueOf(weight));
            } else {
                register_healthy_weight.setHint("体重");
            }
            if (height != 0) {
                register_healthy_height.setText(String.valueOf(height));
            } else {
                register_healthy_height.setHint("身高");
            }
            // A null or empty history shows the hint instead.
            if (!TextUtils.isEmpty(history)) {
                register_healthy_history.setText(history);
            } else {
                register_healthy_history.setHint("病史");
            }
        }
    }

    @OnClick({R.id.tvTitleBack, R.id.register_healthy_commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tvTitleBack:
                finish();
                break;
            case R.id.register_healthy_commit:
                completeRegister();
                break;
        }
    }

    /**
     * 完善注册
     */
    private void completeRegister() {
        // All five fields are required. Only the first empty one is reported, checked in the order
        // high pressure, low pressure, weight, height, history.
        if (TextUtils.isEmpty(register_healthy_blood.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入高压");
        } else if (TextUtils.isEmpty(register_healthy_diya.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入低压");
        } else if (TextUtils.isEmpty(register_healthy_weight.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入体重");
        } else if (TextUtils.isEmpty(register_healthy_height.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入身高");
        } else if (TextUtils.isEmpty(register_healthy_history.getText().toString().trim())) {
            ToastUtils.makeText(mContext, "请输入病史");
        } else {
            HttpParams httpParams = new HttpParams();
            // Values are sent as the trimmed text the user typed, with no numeric parsing on this
            // side.
            httpParams.put("bloodPressure", register_healthy_blood.getText().toString().trim());
            httpParams.put("diya", register_healthy_diya.getText().toString().trim());
            httpParams.put("stature", register_healthy_height.getText().toString().trim());
            httpParams.put("weight", register_healthy_weight.getText().toString().trim());
            httpParams.put("medicalHistory", register_healthy_history.getText().toString().trim());
            okPostRequestLogin("1", URLConfig.healthInfor, httpParams, null, "提交中...", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // Only one request tag is used here, so any successful response means the submit went
        // through, regardless of what.
        if (type == -1) {
            startActivity(MainActivity.create(mContext));
        }
        // The screen closes in both cases. With type -1 the main page opens first, so it becomes
        // the visible screen.
        finish();

    }

    @Override
    protected void initList() {
    }

    @Override
    protected void initData() {

    }
}
