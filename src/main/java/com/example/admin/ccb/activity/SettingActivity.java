/*
 * Settings screen showing rows for about, password change, version and cache size, plus a push
 * toggle and logout. initView fills the rows, sets the toggle from the intent, then attaches
 * listeners. One click handler routes row taps to the about page, a cache-clearing dialog, the
 * password screen, or a logout confirmation. Toggling push posts the new Y/N value to the server.
 * Confirmed logout clears SPUtils and returns to MainActivity.
 */
package com.example.admin.ccb.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.BindView;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.base.BaseActivity;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.APKVersionCodeUtils;
import com.example.admin.ccb.utils.DataCleanManager;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.example.admin.ccb.view.Header;
import com.example.admin.ccb.view.MyOneLineView;
import com.lzy.okgo.model.HttpParams;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.header)
    Header header;
    @BindView(R.id.setting_aboutus)
    MyOneLineView setting_aboutus;
    @BindView(R.id.setting_cash)
    MyOneLineView setting_cash;
    @BindView(R.id.setting_logout)
    TextView setting_logout;
    @BindView(R.id.setting_pwd)
    MyOneLineView setting_pwd;
    @BindView(R.id.setting_push)
    CheckBox setting_push;
    @BindView(R.id.setting_edition)
    MyOneLineView setting_edition;
    String setting_cache_cize = "";
    /**
     * Only the exact value "Y" checks the push box. null or any other value leaves it unchecked.
     */
    private String isPush;

    @Override
    public int getContentViewResource() {
        return R.layout.activty_setting;
    }

    @Override
    protected void initView() {
        header.getTitle().setText("设置");
        isPush = getIntent().getStringExtra("isPush");
        mImmersionBar.titleBar(R.id.header).statusBarDarkFont(true,0.2f).init();
        getEdtion();
        try {
            // If reading the cache size throws, the row shows the initial empty string.
            setting_cache_cize = DataCleanManager.getTotalCacheSize(mContext);
        } catch (Exception e) {
            e.printStackTrace();
        }

        setting_aboutus.initMineNoicon(0, "关于我们", "", true);
        setting_pwd.initMineNoicon(0, "修改登录密码", "", true);
        setting_edition.initMineNoicon(0, "版本信息", getEdtion(), false);
        setting_cash.initMineNoicon(0, "清理缓存", setting_cache_cize, true);

        setting_aboutus.setOnClickListener(this);
        setting_cash.setOnClickListener(this);
        setting_pwd.setOnClickListener(this);
        setting_logout.setOnClickListener(this);
        // The checked state is set before the listener is attached, so setting the initial value
        // does not send a request.
        if (TextUtils.equals(isPush, "Y")) {
            setting_push.setChecked(true);
        }else {
            setting_push.setChecked(false);
        }
        setting_push.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle posts isPush Y or N under tag "1". This class does not override the
                // response handler, and both directions show the same loading text.
                if (isChecked) {
                    HttpParams params = new HttpParams();
                    params.put("isPush","Y");
                    okPostRequestLogin("1", URLConfig.updateVipUserIsPush, params, null, "开启中", true);
                } else {
                    HttpParams params = new HttpParams();
                    params.put("isPush","N");
                    okPostRequestLogin("1", URLConfig.updateVipUserIsPush, params, null, "开启中", true);
                }
            }
        });
    }

    private String getEdtion() {
        return APKVersionCodeUtils.getVerName(mContext);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initList() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.setting_aboutus:
                // Opens the about page from the H5 base URL in a web page activity.
                HtmlActivity.create(mContext, URLConfig.BASEURL_H5 + "/h5/aboutus.html");
                break;
            case R.id.setting_cash:
                showNormalDialog();
                break;
            case R.id.setting_pwd:
                ChangePwdActivity.create(mContext);
                break;
            case R.id.setting_logout:
                DialogUtils.showDialogForIosStyle(mContext, "提示", "确认退出登录吗？",
                        "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                DialogUtils.dissmissDialog();
                            }
                        }, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirm clears all values stored through SPUtils, starts
                                // MainActivity with the intent from MainActivity.create, and
                                // finishes this screen.
                                DialogUtils.dissmissDialog();
                                SPUtils.clear(mContext);
                                startActivity(MainActivity.create(mContext));
                                finish();
                            }
                        }, true);
                break;
        }
    }


    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(mContext);
        normalDialog.setTitle("提示");
        normalDialog.setMessage("确定清除本地缓存");
        // The positive-role button is the close action, with an empty handler. The dialog
        // dismisses itself on click.
        normalDialog.setPositiveButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
        normalDialog.setNegativeButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The negative-role button performs the clear, then reads the size again
                        // and redraws the cache row with its trailing flag set to false.
                        DataCleanManager.clearAllCache(mContext);
                        String setting_cache_cize = null;
                        try {
                            setting_cache_cize = DataCleanManager.getTotalCacheSize(mContext);
                            setting_cash.initMineNoicon(0, "清理缓存", setting_cache_cize, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        normalDialog.show();
    }
}
