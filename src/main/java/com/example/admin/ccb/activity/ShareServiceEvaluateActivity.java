/*
 * Shows one finished service order and lets the user rate the technician or phone them. create
 * puts the order bean in the intent, initView reads it and initData fills the views from it, so
 * initView must run before initData. OnClick sends the call button to call, which asks for phone
 * permission before dialing, and the commit view to commit, which posts an integer score and the
 * order id under tag "1". Any successful reply closes the screen.
 */
package com.example.admin.ccb.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.bean.ShareServiceOrderBean;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.utils.PermissionHelper;
import com.example.admin.ccb.view.Header;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

public class ShareServiceEvaluateActivity extends BaseActivity {

    @BindView(R.id.header)
    Header header;
    @BindView(R.id.share_service_evaluate_user_icon)
    ImageView userIcon;
    @BindView(R.id.share_service_evaluate_img)
    ImageView img;
    @BindView(R.id.share_service_evaluate_user_name)
    TextView userName;
    @BindView(R.id.share_service_evaluate_user_type)
    TextView userType;
    @BindView(R.id.share_service_evaluate_user_mobile)
    TextView userPhone;
    @BindView(R.id.share_service_evaluate_name)
    TextView name;
    @BindView(R.id.share_service_evaluate_price)
    TextView price;
    @BindView(R.id.share_service_evaluate_time)
    TextView time;
    @BindView(R.id.share_service_evaluate_address)
    TextView address;
    @BindView(R.id.share_service_evaluate_user_call)
    Button userCall;
    @BindView(R.id.share_service_evaluate_commit)
    TextView share_service_evaluate_commit;

    /**
     * Read in initView and used by initData, call and commit; a missing "data" extra leaves it
     * null and the first of these throws.
     */
    private ShareServiceOrderBean.ListBean listBean;
    @BindView(R.id.share_service_evaluate_ratingbar)
    RatingBar ratingBar;

    public static void create(Context context, ShareServiceOrderBean.ListBean data) {
        Intent intent = new Intent(context, ShareServiceEvaluateActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResource() {
        return R.layout.activity_share_service_evaluate;
    }

    @Override
    protected void initView() {
        mImmersionBar.titleBar(R.id.header)
                .statusBarDarkFont(true, 0.2f)
                .init();
        listBean = (ShareServiceOrderBean.ListBean) getIntent().getSerializableExtra("data");
    }

    @Override
    protected void initData() {
        GlideImageUtils.Display(mContext, listBean.getServiceImage(), img);
        userName.setText(listBean.getRealName());
        // The level label is fixed text, not taken from the order.
        userType.setText("一级技师");
        userPhone.setText(listBean.getMobile());
        name.setText(listBean.getServiceName());
        // Appending "" turns the amount into a String, so setText shows it as text.
        price.setText(listBean.getSumMoney() + "");
        time.setText(listBean.getVisitTime());
        address.setText(listBean.getVisitAddress());
    }


    @Override
    protected void initList() {

    }

    @OnClick({R.id.share_service_evaluate_user_call, R.id.share_service_evaluate_commit})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.share_service_evaluate_user_call:
                call(listBean.getMobile());
                break;
            case R.id.share_service_evaluate_commit:
                commit();
                break;
        }
    }

    private void commit() {
        // A zero rating blocks the submit and prompts the user to rate the technician.
        if (ratingBar.getRating() == 0) {
            ToastUtils.makeText(mContext, "请为技师评分");
        } else {
            // The cast truncates, so a 3.5-star rating is sent as 3.
            int ratingScore = (int) ratingBar.getRating();
            HttpParams httpParams = new HttpParams();
            httpParams.put("commentScore", ratingScore);
            httpParams.put("orderId", listBean.getId());
            okPostRequestLogin("1", URLConfig.serviceOrderEvaluate, httpParams, null, "提交中...", true);
        }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        // Closes the screen after any successful reply, whatever the tag or body.
        super.okResponseSuccess(what, t);
        finish();
    }

    /**
     * mobile is final so the permission callback can use it.
     */
    private void call(final String mobile) {
        PermissionHelper.requestPhone(new PermissionHelper.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + mobile);
                intent.setData(data);
                // ACTION_CALL needs CALL_PHONE, so the grant is checked again; without it the
                // method returns without dialing.
                if (ActivityCompat.checkSelfPermission(ShareServiceEvaluateActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }
        });

    }
}
