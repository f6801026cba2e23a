package com.example.admin.ccb.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.PermissionHelper;
import com.example.admin.ccb.utils.SPUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONObject;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

/**
 * Base for activities, the counterpart of BaseFragment. onCreate sets the layout, binds the views,
 * then runs initView, initData and initList in that order. The requests wrap OkGo so subclasses
 * only override the okResponse* hooks.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context mContext;
    protected ImmersionBar mImmersionBar;
    private Unbinder unbinder;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ToastUtils.init(this);
        setContentView(getContentViewResource());
        unbinder = ButterKnife.bind(this);
        mImmersionBar = ImmersionBar.with(this);
        initView();
        initData();
        initList();
    }

    public abstract int getContentViewResource();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initList();

    /**
     * Fills the included title_bar: its title text, and the back button finishes the screen.
     */
    public void UpTitle(String title) {
        ((TextView) findViewById(R.id.tvTitle)).setText(title);
        findViewById(R.id.tvTitleBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Ok_Post请求. The body must be {"code":"success","data":...}, or another code with a
     * "message". With clazz null, data reaches okResponseSuccess as JSON text; otherwise Gson
     * parses it into clazz.
     */
    public void okPostRequest(String what, String httpurl, HttpParams params, Class clazz, String DialogMsg, boolean isShowDialog) {
        post(false, what, httpurl, params, clazz, DialogMsg, isShowDialog);
    }

    /**
     * Ok_Post请求（带登录状态处理）. As okPostRequest, but with clazz null data reaches
     * okResponseSuccess as org.json gives it (Integer, String, JSONObject, JSONArray, or null for
     * JSON null). Codes 400005 and 100402 log out and open LoginActivity; 400129 and 400137 reach
     * okResponseError with the code as the key.
     */
    public void okPostRequestLogin(String what, String httpurl, HttpParams params, Class clazz, String DialogMsg, boolean isShowDialog) {
        post(true, what, httpurl, params, clazz, DialogMsg, isShowDialog);
    }

    private void post(final boolean login, final String what, final String httpurl, HttpParams params, final Class clazz,
                      final String dialogMsg, final boolean isShowDialog) {
        String token = SPUtils.get(mContext, Config.TOKEN, "").toString();
        if (!TextUtils.isEmpty(token)) {
            params.put("tokenId", token);
        }
        // The log leaves tokenId out.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("tokenId");
        LogUtils.e(httpurl + what + "请求参数:__" + logParams);
        OkGo.<String>post(httpurl).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (isShowDialog) {
                    DialogUtils.showProgressDialogForIosStyle(mContext, dialogMsg, false);
                }
                okResponseStart(what);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.out(httpurl + what + "请求结果:__", response.body());
                onBody(login, what, response.body(), clazz);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.out(what + "请求结果:__", response.body());
                okResponseError(what, response.body());
                ToastUtils.failNetRequest();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (isShowDialog) {
                    DialogUtils.dissmissProgressDialog();
                }
                okResponseFinish(what);
            }
        });
    }

    private void onBody(boolean login, String what, String body, Class clazz) {
        Object data;
        try {
            JSONObject jsonObject = new JSONObject(body);
            // Only the string "success" matches; a numeric code never does.
            Object code = jsonObject.get("code");
            if (!code.equals("success")) {
                String msg = jsonObject.getString("message");
                if (login && (code.equals("400005") || code.equals("100402"))) {
                    SPUtils.clear(mContext);
                    LoginActivity.create(mContext);
                }
                boolean codeAsKey = login && (code.equals("400129") || code.equals("400137"));
                okResponseError(codeAsKey ? (String) code : what, msg);
                return;
            }
            data = jsonObject.get("data");
            if (clazz != null) {
                data = gson.fromJson(data.toString(), clazz);
            } else if (!login) {
                data = data.toString();
            } else if (data == JSONObject.NULL) {
                data = null;
            }
        } catch (Exception e) {
            okResponseError(what, "网络出错");
            ToastUtils.GsonExtremely();
            LogUtils.e("异常信息：" + e.toString());
            return;
        }
        okResponseSuccess(what, data);
    }

    /**
     * Okhttp --成功
     *
     * @param what What
     * @param t    服务器返回结果
     */
    protected void okResponseSuccess(String what, Object t) {

    }

    /**
     * Okhttp --错误. The default shows the message, except for the keys 400129 and 400137, which
     * the screens answer with a dialog.
     */
    protected void okResponseError(String what, String body) {
        if (!what.equals("400129") && !what.equals("400137")) {
            ToastUtils.makeText(mContext, body);
        }
    }

    protected void okResponseStart(String flag) {
    }

    protected void okResponseFinish(String flag) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        PermissionHelper.setActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionHelper.onRequestPermissionsResult(requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        mImmersionBar.destroy();
    }
}
