/*
 * Builds a fragment's view through four abstract hooks run in a fixed order, reports visibility
 * changes from a ViewPager or from hide and show to two overridable callbacks, and sets up an
 * immersive status bar on request. It also sends OkGo requests. The POST helpers add the stored
 * token, log the parameters without it, unwrap a JSON reply carrying code, data and message, and
 * report through okResponseStart, okResponseSuccess, okResponseError and okResponseFinish, which
 * subclasses override. okPostRequestLogin also shows a progress dialog and opens LoginActivity on
 * two session codes. The context and Gson instance set in onCreateView are used by these
 * callbacks, so requests belong after the view is created.
 */
package com.example.admin.ccb.base;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.ImmersionFragment;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import org.json.JSONException;
import org.json.JSONObject;

import www.ccb.com.common.utils.LogUtils;
import www.ccb.com.common.utils.ToastUtils;

/**
 * Subclasses supply the layout and the hooks. Request results come back on okResponseSuccess,
 * okResponseError and okResponseFinish, keyed by the what string, or by the url for GET.
 */
public abstract class BaseFragment extends ImmersionFragment {

    /**
     * Set from getActivity in onCreateView. The token lookups, the dialog and the default error
     * toast all read it, so it is null until the view has been created.
     */
    public Context mContext;
    protected LayoutInflater inflater;
    private Unbinder unbinder;
    /**
     * Created in onCreateView and used only to turn the data field into an instance of clazz in
     * the POST callbacks.
     */
    private Gson gson;
    /**
     * Mirrors the last change reported by setUserVisibleHint or onHiddenChanged, and starts as
     * false.
     */
    private boolean isVisible;
    /**
     * Becomes true only after all four creation hooks have returned.
     */
    private boolean isPrepared;
    /**
     * Null until isTitleBar(true, ...) runs, which is why onHiddenChanged and onDestroy check it
     * before use.
     */
    public ImmersionBar mImmersionBar;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        mContext = getActivity();
        gson = new Gson();

        // The subclass returns its root view, and every later step in this method works on that
        // view.
        View view = initContentView(inflater, container, savedInstanceState);

        // Binding comes before initView so that fields bound by ButterKnife are already set when
        // initView uses them. The Unbinder is kept for onDestroy.
        unbinder = ButterKnife.bind(this, view);
        initView(view);
        // Requests started in loadData run asynchronously, so their callbacks arrive after this
        // method has returned.
        loadData();
        initListener();
        isPrepared = true;
        return view;
    }


    //    界面规范的方法
    protected abstract View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 用于初始化ui
     */
    public abstract void initView(View view);

    /**
     * 用于加载数据
     */
    public abstract void loadData();

    /**
     * 用于初始化监听事件
     */
    public abstract void initListener();

    /**
     * 用于设置沉浸式标题栏
     */
    public void isTitleBar(boolean is,View v) {
        // With is false nothing happens and mImmersionBar keeps its previous value.
        if (is){
            mImmersionBar = ImmersionBar.with(this);
            // v is the view that the library offsets below the status bar.
            mImmersionBar.titleBarMarginTop(v)
                    .statusBarDarkFont(true, 0.2f)//状态栏字体颜色变黑，现有系统可以兼容
                    .statusBarColor(R.color.white)//状态栏颜色设为白色
                    .init();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isVisible) {
        }
    }

    /**
     * ViewPager中可见性变化时回调
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint is read back through getUserVisibleHint. Inside a ViewPager this can be called
        // before onCreateView, so onVisible may run before any view exists.
        if (getUserVisibleHint()) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
    }

    /**
     * 可见时回调
     */
    protected void onVisible() {
    }

    protected void onInvisible() {

    }


    /**
     * Fragment是否被隐藏
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            isVisible = true;
            onVisible();
        } else {
            isVisible = false;
            onInvisible();
        }
        // Calling init again each time the fragment is shown makes the settings from isTitleBar
        // take effect once more.
        if (!hidden && mImmersionBar != null) {
            mImmersionBar.init();
        }
    }

    /**
     * Plain GET with no token, logging or JSON handling. The url is the key passed to the hooks,
     * the raw body goes to okResponseSuccess, and okResponseStart is not called.
     */
    public void okGetRequest(final String url) {
        OkGo.<String>get(url).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                okResponseSuccess(url, response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The raw error body reaches okResponseError, and the default version shows it as
                // a toast.
                okResponseError(url, response.body());
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // OkGo calls onFinish after success or error, so okResponseFinish runs after
                // either outcome.
                okResponseFinish(url);
            }
        });
    }

    /**
     * Ok_Post请求
     */
    public void okPostRequest(final String what, String httpurl, final HttpParams params, final Class clazz, final String DialogMsg, final boolean isShowDialog) {
        // Expects a body like {"code":"success","data":...}, or a non-success code with a
        // "message". With clazz null, data reaches okResponseSuccess as JSON text; otherwise Gson
        // parses it into clazz.
        // params is changed in place, so the caller's HttpParams still holds tokenId after the
        // call. With an empty or missing stored token, no tokenId is sent.
        if (!TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())) {
            //有token的传,//没有token不传
            params.put("tokenId", SPUtils.get(mContext, Config.TOKEN, "").toString());
        }
        LogUtils.e(httpurl + what + "请求参数:__" + paramsForLog(params).toString());
        OkGo.<String>post(httpurl).params(params).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // No dialog is opened here, unlike in okPostRequestLogin.
                okResponseStart(what);
            }

            @Override
            public void onSuccess(Response<String> response) {
                LogUtils.out(httpurl + what + "请求结果:__", response.body());

                if (clazz == null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        // The code is compared with String.equals, so it matches only when the
                        // JSON holds it as a string. A missing code, data or message throws and
                        // lands in the catch. Example: {"code":"success","data":[1,2]} calls
                        // okResponseSuccess(what, "[1,2]").
                        if (jsonObject.get("code").equals("success")) {
                            okResponseSuccess(what, jsonObject.get("data").toString());
                        } else {
                            String msg = jsonObject.getString("message");
                            okResponseError(what, msg);
                        }
                    } catch (Exception e) {
                        // Any parse failure, including a body that is not JSON, is reported with a
                        // fixed message instead of the body.
                        okResponseError(what, "网络出错");
                        ToastUtils.GsonExtremely();
                        LogUtils.e("异常信息：" + e.toString());
                    }
                } else {
                    try {
                        JSONObject jsonObject = new JSONObject(response.body());
                        if (jsonObject.get("code").equals("success")) {
                            // Example: data {"id":29} with clazz GoodsCategory gives a
                            // GoodsCategory whose getId returns 29. A type mismatch throws and is
                            // handled by the catch below.
                            Object bean = gson.fromJson(jsonObject.get("data").toString(), clazz);
                            okResponseSuccess(what, bean);
                        } else {
                            String msg = jsonObject.getString("message");
                            okResponseError(what, msg);
                        }
                    } catch (Exception e) {
                        okResponseError(what, "网络出错");
                        ToastUtils.GsonExtremely();
                        LogUtils.e("异常信息：" + e.toString());
                    }
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                LogUtils.out(what + "请求结果:__", response.body());
                // HTTP-level failures pass the raw error body to okResponseError and then show the
                // generic failed-request toast.
                okResponseError(what, response.body());
                ToastUtils.failNetRequest();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after onSuccess or onError, with the same what key.
                okResponseFinish(what);
            }
        });
    }

    /**
     * Ok_Post请求（带登录状态处理）
     */
    public void okPostRequestLogin(final String what, final String httpurl, HttpParams params, final Class clazz, final String DialogMsg, final boolean isShowDialog) {
        // Like okPostRequest, but it shows a progress dialog when isShowDialog is set. Codes
        // 400005 and 100402 clear all stored preferences and open LoginActivity before the error
        // hook. addToken returns the same params with tokenId added and does not return null.
        HttpParams httpParams = addToken(params);
        // With a null params and no stored token, nothing is sent and no hook runs.
        if (httpParams != null) {
            LogUtils.e(httpurl + what + "请求参数:__" + paramsForLog(httpParams).toString());
            OkGo.<String>post(httpurl).params(httpParams).execute(new StringCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // The dialog opens in onStart and closes in onFinish, so it is dismissed after
                    // both success and error.
                    if (isShowDialog) {
                        showCbDialog(DialogMsg);
                    }
                    okResponseStart(what);
                }

                @Override
                public void onSuccess(Response<String> response) {
                    LogUtils.out(httpurl + what + "请求结果:__", response.body());

                    // With clazz null, a success reply is passed on whole, not just its data
                    // field. Example: {"code":"success","data":5} reaches okResponseSuccess as
                    // that full text, while okPostRequest would pass "5".
                    if (clazz == null) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (!jsonObject.get("code").equals("success")) {
                                String msg = jsonObject.getString("message");
                                if (jsonObject.get("code").equals("400005")) {
                                    SPUtils.clear(mContext);
                                    LoginActivity.create(mContext);
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("100402")) {
                                    SPUtils.clear(mContext);
                                    LoginActivity.create(mContext);
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("400120")) {
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("0003")) {
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("400129")) {
                                    // 400129 replaces what as the key, so the default
                                    // okResponseError skips its toast. Example:
                                    // {"code":"400129","message":"m"} calls
                                    // okResponseError("400129", "m") and shows nothing unless a
                                    // subclass overrides it.
                                    okResponseError("400129", msg);
                                } else {
                                    okResponseError(what, msg);
                                }
                                // Returning here keeps an error reply from also reaching
                                // okResponseSuccess below.
                                return;
                            }
                        } catch (JSONException e) {
                            // Only JSONException is caught here. That covers a body that is not
                            // JSON and a failure reply without code or message, and such bodies
                            // then reach okResponseSuccess as raw text.
                            e.printStackTrace();
                        }
                        // 成功或无法解析时原样返回响应内容
                        okResponseSuccess(what, response.body());
                    } else {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            if (jsonObject.get("code").equals("success")) {
                                Object bean = gson.fromJson(jsonObject.get("data").toString(), clazz);
                                okResponseSuccess(what, bean);
                            } else {
                                String msg = jsonObject.getString("message");
                                // Same session-code handling as the clazz-null branch, except that
                                // 400120 falls to the default case, which gives the same result.
                                if (jsonObject.get("code").equals("400005")) {
                                    SPUtils.clear(mContext);
                                    LoginActivity.create(mContext);
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("100402")) {
                                    SPUtils.clear(mContext);
                                    LoginActivity.create(mContext);
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("0003")) {
                                    okResponseError(what, msg);
                                } else if (jsonObject.get("code").equals("400129")) {
                                    okResponseError("400129", msg);
                                } else {
                                    okResponseError(what, msg);
                                }
                            }
                        } catch (Exception e) {
                            // Unlike the clazz-null branch, any Exception here is reported as an
                            // error instead of being passed on as success.
                            okResponseError(what, "网络出错");
                            ToastUtils.GsonExtremely();
                            LogUtils.e("异常信息：" + e.toString());
                        }
                    }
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
                        dismissCbDialog();
                    }
                    okResponseFinish(what);
                }
            });
        }
    }

    /**
     * 日志用的参数副本，不含tokenId
     */
    private HttpParams paramsForLog(HttpParams params) {
        // A new HttpParams is filled from params, so removing tokenId affects only this copy and
        // the params that are sent still carry the token.
        HttpParams logParams = new HttpParams();
        logParams.put(params);
        logParams.remove("tokenId");
        return logParams;
    }

    /**
     * Progress框
     *
     * @param dialogMsg
     */
    private void showCbDialog(String dialogMsg) {
        DialogUtils.showProgressDialogForIosStyle(mContext, dialogMsg, false);
    }

    /**
     * 隐藏Progress框
     */
    private void dismissCbDialog() {
        DialogUtils.dissmissProgressDialog();
    }

    /**
     * An empty stored token leaves params untouched. With a stored token, a null params throws on
     * put.
     */
    private HttpParams addToken(HttpParams params) {
        String token = SPUtils.get(mContext, Config.TOKEN, "").toString();
        if (!TextUtils.isEmpty(token)) {
            params.put("tokenId", token);
        }
        return params;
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
     * Okhttp --错误
     *
     * @param what 标识
     * @param body 错误内容
     */
    protected void okResponseError(String what, String body) {
        // By default every error body is shown as a toast, except for the key "400129". what must
        // not be null, because equals is called on it.
        if (!what.equals("400129")) {
            ToastUtils.makeText(mContext, body);
        }
    }

    /**
     * Okhttp --开始
     *
     * @param flag 标识
     */
    protected void okResponseStart(String flag) {

    }

    /**
     * Empty by default. It receives the url from okGetRequest or the what key from the POST
     * helpers.
     */
    protected void okResponseFinish(String flag) {
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinds the views bound in onCreateView. The null check covers a fragment destroyed
        // before its view was created.
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Only fragments that called isTitleBar(true, ...) hold a bar to destroy.
        if (mImmersionBar != null) {
            mImmersionBar.destroy();
        }
    }


}
