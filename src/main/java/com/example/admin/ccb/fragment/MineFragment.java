/*
 * Shows the signed-in user's profile and membership panel and routes taps to other screens. Each
 * onResume reads the saved token. With no token it opens login (once per fragment instance) and
 * tells MainActivity to show home. With a token it posts request "1" to the user-center URL, and
 * the reply arrives in okResponseSuccess, which stores userInfo and fills the views through
 * setView. Taps also need a token, and several need userInfo to be loaded. Card activation may
 * open an invite-code dialog whose confirm button posts request "2"; on success that reply opens
 * the VIP card screen.
 */
package com.example.admin.ccb.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.admin.ccb.MainActivity;
import com.example.admin.ccb.R;
import com.example.admin.ccb.activity.HealthyActivity;
import com.example.admin.ccb.activity.HtmlActivity;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.MyAddressActivity;
import com.example.admin.ccb.activity.MyCollectionActivity;
import com.example.admin.ccb.activity.PersonInfoActivity;
import com.example.admin.ccb.activity.PointCabinetActivity;
import com.example.admin.ccb.activity.RealNameActivty;
import com.example.admin.ccb.activity.SettingActivity;
import com.example.admin.ccb.activity.ShoppingOrderActivity;
import com.example.admin.ccb.activity.VipCardActivity;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.UserInfo;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.utils.DialogUtils;
import com.example.admin.ccb.utils.GlideImageUtils;
import com.example.admin.ccb.utils.SPUtils;
import com.gyf.barlibrary.ImmersionBar;
import com.lzy.okgo.model.HttpParams;

import www.ccb.com.common.utils.ToastUtils;

/**
 * @ClassName MineFragment
 * @Description 我的Fragment
 **/
public class MineFragment extends BaseFragment {
    @BindView(R.id.frag_mine_title)
    RelativeLayout frag_mine_title;
    @BindView(R.id.frag_mine_icon)
    ImageView frag_mine_icon;
    @BindView(R.id.frag_mine_name)
    TextView frag_mine_name;
    @BindView(R.id.frag_mine_renzheng)
    TextView frag_mine_renzheng;
    @BindView(R.id.frag_mine_jifen)
    TextView frag_mine_jifen;
    @BindView(R.id.frag_mine_healthy)
    TextView frag_mine_healthy;
    @BindView(R.id.frag_mine_bingouquan)
    TextView frag_mine_bingouquan;
    @BindView(R.id.frag_mine_order)
    TextView frag_mine_order;
    @BindView(R.id.frag_mine_gotopoint)
    TextView frag_mine_gotopoint;
    @BindView(R.id.frag_mine_address)
    TextView frag_mine_address;
    @BindView(R.id.frag_mine_collection)
    TextView frag_mine_collection;
    @BindView(R.id.frag_mine_setting)
    TextView frag_mine_setting;
    @BindView(R.id.frag_mine_invitation)
    TextView frag_mine_invitation;
    @BindView(R.id.frag_mine_noauthentication)
    LinearLayout frag_mine_noauthentication;
    @BindView(R.id.frag_mine_weijihuo)
    LinearLayout frag_mine_weijihuo;
    @BindView(R.id.frag_mine_yijihuo)
    LinearLayout frag_mine_yijihuo;
    @BindView(R.id.frag_mine_vipnum)
    TextView frag_mine_vipnum;
    @BindView(R.id.frag_mine_vipdengji)
    TextView frag_mine_vipdengji;
    @BindView(R.id.frag_mine_viptype)
    TextView frag_mine_viptype;
    @BindView(R.id.frag_mine_viptype2)
    TextView frag_mine_viptype2;
    @BindView(R.id.frag_mine_vipdengji2)
    TextView frag_mine_vipdengji2;
    @BindView(R.id.frag_mine_viptime)
    TextView frag_mine_viptime;
    @BindView(R.id.frag_mine_xufei)
    TextView frag_mine_xufei;
    @BindView(R.id.frag_mine_jihuo)
    TextView frag_mine_jihuo;
    @BindView(R.id.service_tel)
    TextView service_tel;

    /**
     * Text typed into the invite-code dialog. It is reset to null before each dialog opens, so an
     * earlier entry is never resubmitted.
     */
    private String shareCode; //邀请码
    /**
     * Null until request "1" returns a UserInfo, and replaced on every later refresh.
     */
    private UserInfo userInfo;
    /**
     * Set the first time onResume finds no token and never reset, so later resumes without a token
     * skip the login screen but still switch to home.
     */
    private boolean isJump;

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    protected View initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_mine, container, false);
    }

    @Override
    public void initView(View v) {

    }

    /**
     * Every listed view routes here. Without a saved token, any tap opens login instead of its
     * target.
     */
    @OnClick({R.id.frag_mine_icon,R.id.frag_mine_setting,R.id.frag_mine_invitation,
            R.id.frag_mine_healthy,R.id.frag_mine_noauthentication,R.id.frag_mine_gotopoint,
            R.id.frag_mine_order,R.id.frag_mine_address,R.id.frag_mine_collection,
            R.id.frag_mine_weijihuo,R.id.frag_mine_jihuo,R.id.frag_mine_xufei,R.id.frag_mine_yijihuo})
    public void OnClick(View view) {
        // The token is read with "" as default, so a missing key counts as logged out.
        if(TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())){
            LoginActivity.create(mContext);
        }else{
            switch (view.getId()){
                case R.id.frag_mine_icon: //用户资料
                    // Profile, settings, invitation and activation do nothing until userInfo has
                    // loaded.
                    if(userInfo != null){
                        PersonInfoActivity.create(mContext,userInfo);
                    }
                    break;
                case R.id.frag_mine_setting: //设置
                    if(userInfo != null){
                        Intent intent = new Intent(mContext, SettingActivity.class);
                        // The settings screen gets the user's current push flag from the loaded
                        // profile.
                        intent.putExtra("isPush",userInfo.getIsPush());
                        startActivity(intent);
                    }
                    break;
                case R.id.frag_mine_invitation: //邀请
                    if(userInfo != null){
                        String tokenId = SPUtils.get(mContext, Config.TOKEN, "").toString();
                        // The invitation page is an H5 URL carrying the saved token and the user's
                        // share code as query parameters.
                        HtmlActivity.create(mContext,URLConfig.BASEURL_H5 + "/h5/Invitenewpeople.html?tokenId="+tokenId+"&shareCode="+userInfo.getShareCode());
                    }
                    break;
                case R.id.frag_mine_healthy: //健康档案
                    // These destinations need only a token, not loaded userInfo.
                    HealthyActivity.create(mContext);
                    break;
                case R.id.frag_mine_noauthentication: //实名认证
                    RealNameActivty.create(mContext);
                    break;
                case R.id.frag_mine_gotopoint: //提货
                    PointCabinetActivity.create(mContext);
                    break;
                case R.id.frag_mine_order: //订单
                    ShoppingOrderActivity.create(mContext);
                    break;
                case R.id.frag_mine_address: //地址
                    MyAddressActivity.create(mContext);
                    break;
                case R.id.frag_mine_collection: //收藏
                    MyCollectionActivity.create(mContext);
                    break;
                case R.id.frag_mine_jihuo: //激活
                    if(userInfo != null){
                        // A user who already has a registration code goes straight to the card
                        // page. Otherwise they must first submit an invite code.
                        if(!TextUtils.isEmpty(userInfo.getRegCode())){
                            VipCardActivity.create(mContext);
                        }else{
                            shareCode = null;
                            checkShareCode();
                        }

                    }
                    break;
                case R.id.frag_mine_xufei: //续费
                    VipCardActivity.create(mContext);
                    break;
            }
        }
    }

    /**
     * 邀请码
     */
    private void checkShareCode(){
        // Dialog with a title, a hint, a watcher that records input, a cancel action and a confirm
        // action. Both buttons hide the keyboard and dismiss the dialog before doing anything
        // else.
        DialogUtils.showSecurityCodeDialogForIosStyle(mContext, "提示","请输入邀请码或邀请人手机号", new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Updated after every edit, so shareCode holds the field's final text when confirm
                // is tapped.
                shareCode = s.toString();
            }
        }, null, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideKeyboard(v);
                DialogUtils.dissmissDialog();
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideKeyboard(v);
                DialogUtils.dissmissDialog();
                // Empty input only shows a toast. The dialog is already gone, so the user must tap
                // activate again.
                if(!TextUtils.isEmpty(shareCode)){
                    HttpParams params = new HttpParams();
                    params.put("regCode", shareCode);
                    // Tag "2" routes the reply to the activation branch of okResponseSuccess. No
                    // result class is passed, and the "加载中" message is shown while it loads.
                    okPostRequestLogin("2", URLConfig.saveLookCode, params, null, "加载中",true);
                }else{
                    ToastUtils.showToast("请输入邀请码或邀请人手机号");
                }
            }
        },false);
    }

    /**
     * Hides the soft keyboard for the window that holds v. It is skipped when the input method
     * manager reports it is not active.
     */
    public static void HideKeyboard(View v) {
        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The dark status bar text is applied again on every resume, as in immersionInit.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f)
                .init();
            // The profile is re-checked on every resume, so returning from login or settings
            // refreshes the panel.
            if(TextUtils.isEmpty(SPUtils.get(mContext, Config.TOKEN, "").toString())){
                if(!isJump){
                    isJump = true;
                    LoginActivity.create(mContext);
                }
                ((MainActivity)getActivity()).initHome();
            }else{
                // Request "1" is sent with empty params and no loading message. Its reply is
                // parsed into UserInfo.
                HttpParams params = new HttpParams();
                okPostRequestLogin("1", URLConfig.userCenter, params, UserInfo.class,"",false);
            }
    }

    @Override
    protected void okResponseSuccess(String what, Object t) {
        super.okResponseSuccess(what, t);
        // The tags match the request ids: "1" carries the profile and "2" confirms activation.
        switch (what) {
            case "1":
                userInfo = (UserInfo)t;
                // A null profile leaves the previous views unchanged.
                if(userInfo != null){
                    setView();
                }
                break;
            case "2"://激活
                VipCardActivity.create(mContext);
                break;
        }
    }

    private void setView(){
        GlideImageUtils.DisplayCircle(mContext,userInfo.getHeadPic(),frag_mine_icon);
        // The point count is concatenated into a string. TextView.setText(int) would treat a bare
        // int as a resource id.
        frag_mine_jifen.setText(""+userInfo.getPoint());
        frag_mine_name.setText(userInfo.getUserName());
        frag_mine_renzheng.setText(userInfo.getIfRealnameMc());
        frag_mine_vipnum.setText(userInfo.getCardNumber());
        service_tel.setText("客服电话："+userInfo.getServiceTel());
        // The listener reads userInfo when it is tapped, so it dials the service number from the
        // most recent profile.
        service_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent dialIntent =  new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + userInfo.getServiceTel()));
                startActivity(dialIntent);
            }
        });

        // Three panels, exactly one visible. Not authenticated when ifRealname is empty or "N".
        // Authenticated with startState "00" shows the not-activated card. Any other state shows
        // the activated card.
        if(TextUtils.isEmpty(userInfo.getIfRealname()) || userInfo.getIfRealname().equals("N")){
            frag_mine_noauthentication.setVisibility(View.VISIBLE);
            frag_mine_weijihuo.setVisibility(View.GONE);
            frag_mine_yijihuo.setVisibility(View.GONE);
        }else{
            frag_mine_noauthentication.setVisibility(View.GONE);
            if(userInfo.getStartState().equals("00")){
                frag_mine_weijihuo.setVisibility(View.VISIBLE);
                frag_mine_yijihuo.setVisibility(View.GONE);
                frag_mine_vipdengji.setText("会员等级："+userInfo.getVipGradeMc());
                frag_mine_viptype.setText("会员类型：未激活会员卡");
            }else{
                frag_mine_weijihuo.setVisibility(View.GONE);
                frag_mine_yijihuo.setVisibility(View.VISIBLE);
                frag_mine_viptype2.setText("会员类型："+userInfo.getVipTypeMc());
                frag_mine_vipdengji2.setText("会员等级："+userInfo.getVipGradeMc());
                frag_mine_viptime.setText("会员到期："+"距离到期还有"+userInfo.getExpireDay()+"天");
                // Renewal shows at 30 or fewer days left. For example, expireDay 30 shows the
                // button and 31 hides it. INVISIBLE keeps the button's layout space.
                if(userInfo.getExpireDay() <= 30){
                    frag_mine_xufei.setVisibility(View.VISIBLE);
                }else{
                    frag_mine_xufei.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    @Override
    public void initListener() {

    }

    @Override
    protected void immersionInit() {
        // Same status bar setup that onResume repeats.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.statusBarDarkFont(true,0.2f)
                .init();
    }
}
