/*
 * Robolectric tests drive the app's real activities and fragments through the account jobs against
 * StubServer: start tabs, login, registration, health record, password reset and change, settings,
 * avatar, real-name check, the mine tab, messages, web pages and the push service. After those
 * come the rules the jobs rest on: form checks, a wrong password, a rejected token and logout.
 * newUser and freeMobile put accounts straight into StubServer, and logIn gives the app a session
 * through SharedPreferences, which sp reads back. started takes the next started intent off the
 * shadow application and open builds that activity from it, so a test must take each expected
 * start exactly once and in the order the app makes them.
 */
package com.example.admin.ccb;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.autonavi.ae.gmap.utils.GLMD5Util;
import com.example.admin.ccb.activity.ChangePwdActivity;
import com.example.admin.ccb.activity.ForgetPwdActivity;
import com.example.admin.ccb.activity.HealthyActivity;
import com.example.admin.ccb.activity.HtmlActivity;
import com.example.admin.ccb.activity.LoginActivity;
import com.example.admin.ccb.activity.MyAddressActivity;
import com.example.admin.ccb.activity.MyCollectionActivity;
import com.example.admin.ccb.activity.NewsActivity;
import com.example.admin.ccb.activity.PersonInfoActivity;
import com.example.admin.ccb.activity.PointCabinetActivity;
import com.example.admin.ccb.activity.RealNameActivty;
import com.example.admin.ccb.activity.RegisterActivity;
import com.example.admin.ccb.activity.RegisterHealthyActivity;
import com.example.admin.ccb.activity.RegisterSuccessActivity;
import com.example.admin.ccb.activity.SetUserPwdActivity;
import com.example.admin.ccb.activity.SettingActivity;
import com.example.admin.ccb.activity.ShoppingOrderActivity;
import com.example.admin.ccb.activity.VipCardActivity;
import com.example.admin.ccb.activity.WebViewActivity;
import com.example.admin.ccb.adapter.NewsAdapter;
import com.example.admin.ccb.base.BaseFragment;
import com.example.admin.ccb.bean.NewsBean;
import com.example.admin.ccb.config.Config;
import com.example.admin.ccb.config.URLConfig;
import com.example.admin.ccb.fragment.MineFragment;
import com.example.admin.ccb.fragment.NewHomeFragment;
import com.example.admin.ccb.fragment.NewMediaFragment;
import com.example.admin.ccb.fragment.NewsFragment;
import com.example.admin.ccb.fragment.PointFragment;
import com.example.admin.ccb.fragment.ShareFragment;
import com.example.admin.ccb.service.XService;
import com.example.admin.ccb.utils.SPUtils;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.lzy.okgo.OkGo;
import com.luck.picture.lib.PictureSelectorActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Accounts;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start, account and mine jobs, one test a job, then the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends TestSupport {

    /**
     * Seeded from the clock so runs start at different numbers; static and shared by every test
     * here, and freeMobile moves it on one step per number it tries.
     */
    private static int serial = (int) (System.nanoTime() % 1000000);

    @Test
    public void startShowsFiveTabs() throws Exception {
        // The session comes first: logged out, the mine tab would open LoginActivity and fall back
        // to home, as noOrUnknownTokenSendsToLogin shows.
        logIn(newUser().mobile, "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Parallel arrays: tapping tabs[i] must leave shown[i] as the visible fragment.
        int[] tabs = {R.id.main_tab_home, R.id.main_tab_media, R.id.main_tab_share, R.id.main_tab_point, R.id.main_tab_mine};
        Class<?>[] shown = {NewHomeFragment.class, NewMediaFragment.class, ShareFragment.class, PointFragment.class, MineFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            main.findViewById(tabs[i]).performClick();
            // Runs the queued fragment transaction so that shown() sees the new tab rather than
            // the old one.
            idle();
            assertEquals(shown[i], shown(main).getClass());
        }
        // The programmatic switches must reach the same fragments as the tab clicks.
        main.initHome();
        idle();
        assertEquals(NewHomeFragment.class, shown(main).getClass());
        main.initMine();
        idle();
        assertEquals(MineFragment.class, shown(main).getClass());
        // create gives an intent whose component is MainActivity itself.
        assertEquals(MainActivity.class.getName(), MainActivity.create(main).getComponent().getClassName());
    }

    @Test
    public void logInKeepsTheSession() throws Exception {
        User user = newUser();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, the home shop entry opens LoginActivity; open waits for that start and
        // builds it.
        main.findViewById(R.id.frag_home_shop).performClick();
        LoginActivity login = open(LoginActivity.class);
        // The forget link starts ForgetPwdActivity; started only takes that intent, so login stays
        // the screen being typed into.
        login.findViewById(R.id.login_forget).performClick();
        started(ForgetPwdActivity.class);
        type(login, R.id.login_mobile, user.mobile);
        type(login, R.id.login_pwd, "abc123");
        login.findViewById(R.id.login_commit).performClick();
        // On success the login screen finishes; the four stored values checked next are what
        // logOutClearsWhatLoginKept expects to be gone.
        finished(login);
        assertFalse(sp(Config.TOKEN).isEmpty());
        assertEquals(user.mobile, sp(Config.MOBILE));
        assertEquals(user.shareCode, sp(Config.SHARE));
        // The user id is stored as an int, so it is read with an int default of 0.
        assertEquals(user.id, SPUtils.get(app(), Config.USERIDKEY, 0));
    }

    @Test
    public void registerWithScannedRecommender() throws Exception {
        User recommender = newUser();
        // An unregistered number, so registration does not clash with a user who already exists.
        String mobile = freeMobile();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.login_register).performClick();
        RegisterActivity register = open(RegisterActivity.class);
        type(register, R.id.register_mobile, mobile);
        // Sending the code makes StubServer record it for the mobile; sms() waits for it and reads
        // it back.
        register.findViewById(R.id.register_send_code).performClick();
        type(register, R.id.register_verification_code, sms(mobile));
        type(register, R.id.register_name, "王五");
        // A space typed after the password: the register form and login both take the trimmed text.
        type(register, R.id.register_pwd_pwd1, "abc123 ");
        type(register, R.id.register_pwd_pwd2, "abc123 ");
        // The camera permission is granted first so that the recommender button goes on to start
        // the scanner instead of asking for it.
        shadowOf(app()).grantPermissions(android.Manifest.permission.CAMERA);
        register.findViewById(R.id.register_default_recommender).performClick();
        // Stands in for the scanner finishing: result_type 1 together with the recommender's share
        // code as the scanned string.
        shadowOf(register).receiveResult(started(CaptureActivity.class), Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", recommender.shareCode));
        assertEquals(recommender.shareCode, text(register, R.id.register_recommender));
        register.findViewById(R.id.register_commit).performClick();
        RegisterSuccessActivity success = open(RegisterSuccessActivity.class);
        // Read back from the server to check what registration sent: card number, name and
        // recommender code.
        User user = StubServer.userByMobile(mobile);
        assertEquals(user.cardNumber, text(success, R.id.idcard_num));
        assertEquals("王五", user.userName);
        assertEquals(recommender.shareCode, user.regCode);
        // Back from the success screen leads to MainActivity.
        success.findViewById(R.id.idcard_back).performClick();
        started(MainActivity.class);
        logIn(mobile, "abc123 ");
        assertFalse(sp(Config.TOKEN).isEmpty());
    }

    @Test
    public void healthRecordAfterRegisteringThenEdited() throws Exception {
        User user = loggedIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Starts the success screen from main with the card number and the stored token; open
        // picks up that start.
        RegisterSuccessActivity.create(main, user.cardNumber, sp(Config.TOKEN));
        open(RegisterSuccessActivity.class).findViewById(R.id.idcard_go).performClick();
        RegisterHealthyActivity form = open(RegisterHealthyActivity.class);
        // Values go in the order of fillHealth's ids: blood, diya, height, weight, history.
        fillHealth(form, "120", "80", "172", "65.5", "无");
        finished(form);
        // A first-time record ends by starting MainActivity; the edit below does not.
        started(MainActivity.class);
        JsonObject record = Accounts.healthRecord(user);
        assertEquals(120, record.get("bloodPressure").getAsDouble(), 0);
        assertEquals(65.5, record.get("weight").getAsDouble(), 0);
        // HealthyActivity's 编辑 opens the form filled with the record.
        RegisterHealthyActivity.create(main, 65.5, 172, 120, 80, "无", 1);
        form = open(RegisterHealthyActivity.class);
        assertEquals("65.5", text(form, R.id.register_healthy_weight));
        fillHealth(form, "118", "79", "172", "64", "高血压");
        finished(form);
        // In edit mode the form only finishes, so nothing else may have been started.
        assertNull(shadowOf(app()).peekNextStartedActivity());
        record = Accounts.healthRecord(user);
        assertEquals(64, record.get("weight").getAsDouble(), 0);
        assertEquals("高血压", record.get("medicalHistory").getAsString());
    }

    @Test
    public void forgottenPasswordIsReset() throws Exception {
        User user = newUser();
        // Same entry as a user would take, through the login screen's forget link.
        Robolectric.buildActivity(LoginActivity.class).setup().get().findViewById(R.id.login_forget).performClick();
        // newPassword runs the whole code flow and waits for the screen to finish.
        newPassword(open(ForgetPwdActivity.class), user.mobile, "xyz789");
        logIn(user.mobile, "xyz789");
        assertFalse(sp(Config.TOKEN).isEmpty());
    }

    @Test
    public void changePasswordFromSettings() throws Exception {
        User user = loggedIn();
        mine().findViewById(R.id.frag_mine_setting).performClick();
        open(SettingActivity.class).findViewById(R.id.setting_pwd).performClick();
        ChangePwdActivity change = open(ChangePwdActivity.class);
        // On this screen the code field takes the old password, abc123, set by newUser.
        type(change, R.id.change_pwd_code, "abc123");
        type(change, R.id.change_pwd, "new456");
        type(change, R.id.change_pwd2, "new456");
        change.findViewById(R.id.change_pwd_commit).performClick();
        finished(change);
        // user is the object StubServer.addUser returned; the new MD5 hash is read straight from
        // it, hashed the same way newUser hashes.
        assertEquals(GLMD5Util.getStringMD5("new456"), user.pwd);
    }

    @Test
    public void setPasswordByCodeOrSkip() throws Exception {
        User user = loggedIn();
        mine().findViewById(R.id.frag_mine_icon).performClick();
        PersonInfoActivity person = open(PersonInfoActivity.class);
        person.findViewById(R.id.person_main_pwd).performClick();
        SetUserPwdActivity set = open(SetUserPwdActivity.class);
        assertEquals(user.cardNumber, text(set, R.id.register_pwd_card));
        // Without a password, commit leads to the code flow: ForgetPwdActivity with type 2.
        set.findViewById(R.id.register_commit).performClick();
        ForgetPwdActivity forget = open(ForgetPwdActivity.class);
        assertEquals(2, forget.getIntent().getIntExtra("type", 0));
        newPassword(forget, user.mobile, "set789");
        // Setting by code stores the MD5 hash, as changing does.
        assertEquals(GLMD5Util.getStringMD5("set789"), user.pwd);
        person.findViewById(R.id.person_main_pwd).performClick();
        set = open(SetUserPwdActivity.class);
        // Skip only closes the screen; nothing is checked on the server.
        set.findViewById(R.id.register_commit_skp).performClick();
        assertTrue(set.isFinishing());
    }

    @Test
    public void settings() throws Exception {
        User user = loggedIn();
        MainActivity main = mine();
        // 4096 bytes in the cache directory, so the cache row cannot read 0K before clearing.
        File junk = new File(app().getCacheDir(), "junk");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[4096]);
        }
        main.findViewById(R.id.frag_mine_setting).performClick();
        SettingActivity setting = open(SettingActivity.class);
        assertEquals("1.0", rowValue(setting, R.id.setting_edition));
        assertFalse("0K".equals(rowValue(setting, R.id.setting_cash)));
        setting.findViewById(R.id.setting_cash).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals("0K", rowValue(setting, R.id.setting_cash));
        assertFalse(junk.exists());
        CheckBox push = setting.findViewById(R.id.setting_push);
        // Push starts checked; one tap switches it off and settle lets the request reach the
        // server, which records N.
        assertTrue(push.isChecked());
        push.performClick();
        settle();
        assertEquals("N", user.isPush);
        setting.findViewById(R.id.setting_aboutus).performClick();
        // The about page opens in HtmlActivity; its URL is then fetched directly to check the page
        // text.
        String about = started(HtmlActivity.class).getStringExtra("url");
        assertEquals(URLConfig.BASEURL_H5 + "/h5/aboutus.html", about);
        assertTrue(fetch(about).contains("客服电话：400-800-8800"));
    }

    @Test
    public void avatarUploadedAndServed() throws Exception {
        final User user = loggedIn();
        mine().findViewById(R.id.frag_mine_icon).performClick();
        PersonInfoActivity person = open(PersonInfoActivity.class);
        // A fresh user has no real name, so the screen shows 未认证 next to the name and mobile.
        assertTrue(texts(person.getWindow().getDecorView()).containsAll(
                Arrays.asList(user.userName, user.mobile, "未认证")));
        person.findViewById(R.id.person_info_img).performClick();
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_items)).getChildAt(0).performClick();
        Intent pick = started(PictureSelectorActivity.class);
        // The picker is built from the intent the person screen sent, so its result can be passed
        // back through the same request.
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Feeds the picker an 8x8 red bitmap as its own inner result; the picker then sets the
        // result intent read next.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        Intent picked = shadowOf(picker).getResultIntent();
        shadowOf(person).receiveResult(pick, Activity.RESULT_OK, picked);
        // The upload is asynchronous; the server sets headPic once it has stored the picture.
        waitFor("head picture", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return user.headPic != null;
            }
        });
        // The file the picker wrote must come back byte for byte from the headPic URL.
        byte[] file = Files.readAllBytes(new File(PictureSelector.obtainMultipleResult(picked).get(0).getPath()).toPath());
        assertArrayEquals(file, bytes(user.headPic));
    }

    @Test
    public void realNameCheckedBySmsCode() throws Exception {
        User user = loggedIn();
        mine().findViewById(R.id.frag_mine_noauthentication).performClick();
        RealNameActivty real = open(RealNameActivty.class);
        type(real, R.id.real_name_name, "王五");
        // An 18-character ID number with a name, checked together with the SMS code below.
        type(real, R.id.real_name_card, "110101199001011234");
        real.findViewById(R.id.real_name_send_code).performClick();
        type(real, R.id.real_name_code, sms(user.mobile));
        real.findViewById(R.id.real_name_commit).performClick();
        finished(real);
        assertEquals("王五", user.realName);
        // A new MainActivity reloads the user centre: 已实名, the not-authenticated entry hidden and
        // the activation entry shown.
        MainActivity main = mine();
        assertEquals("已实名", text(main, R.id.frag_mine_renzheng));
        assertEquals(View.GONE, main.findViewById(R.id.frag_mine_noauthentication).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_mine_weijihuo).getVisibility());
    }

    @Test
    public void mineTab() throws Exception {
        User user = loggedIn();
        User inviter = newUser();
        // Set on the server's record before mine() loads, so the fragment shows these values.
        user.point = 500;
        user.ifRealname = "Y";
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        MainActivity main = mine();
        assertSame(client, OkGo.getInstance().getOkHttpClient()); // the fragment's request keeps the app's client
        assertNotNull(((ImageView) main.findViewById(R.id.frag_mine_icon)).getDrawable()); // no picture: a plain head
        assertEquals(user.userName, text(main, R.id.frag_mine_name));
        // Points are shown as a double: 500 becomes 500.0.
        assertEquals("500.0", text(main, R.id.frag_mine_jifen));
        assertEquals(user.cardNumber, text(main, R.id.frag_mine_vipnum));
        assertEquals("会员等级：游客", text(main, R.id.frag_mine_vipdengji)); // no member card
        // Parallel arrays: entries[i] must start screens[i], taken in order.
        int[] entries = {R.id.frag_mine_order, R.id.frag_mine_address, R.id.frag_mine_collection, R.id.frag_mine_healthy,
                R.id.frag_mine_gotopoint};
        Class<?>[] screens = {ShoppingOrderActivity.class, MyAddressActivity.class, MyCollectionActivity.class,
                HealthyActivity.class, PointCabinetActivity.class};
        for (int i = 0; i < entries.length; i++) {
            main.findViewById(entries[i]).performClick();
            started(screens[i]);
        }
        main.findViewById(R.id.service_tel).performClick();
        // A dial intent has no component, so started(null) skips the class check and only its tel:
        // data is compared.
        assertEquals("tel:400-800-8800", started(null).getDataString());
        // Activating with no inviter yet: the inviter's mobile is asked for first.
        main.findViewById(R.id.frag_mine_jihuo).performClick();
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_edit)).setText(inviter.mobile);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        started(VipCardActivity.class);
        // The server stores the inviter's share code as the user's regCode.
        assertEquals(inviter.shareCode, user.regCode);
        // State 01 with a card and an end 20 days ahead (20 x 86400000 ms), so the activated
        // layout shows 20 days left.
        user.startState = "01";
        user.vipTypeMc = "年卡";
        user.vipGradeMc = "银卡会员";
        user.expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(System.currentTimeMillis() + 20 * 86400000L));
        // Rebuilt so the user centre is fetched again with the new membership.
        main = mine();
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_mine_yijihuo).getVisibility());
        assertEquals("会员类型：年卡", text(main, R.id.frag_mine_viptype2));
        assertEquals("会员等级：银卡会员", text(main, R.id.frag_mine_vipdengji2));
        assertEquals("会员到期：距离到期还有20天", text(main, R.id.frag_mine_viptime));
        assertEquals(View.VISIBLE, main.findViewById(R.id.frag_mine_xufei).getVisibility());
        main.findViewById(R.id.frag_mine_xufei).performClick();
        started(VipCardActivity.class);
    }

    @Test
    public void messagesByType() throws Exception {
        User user = loggedIn();
        // A type 01 message added on top of the ones the server already lists.
        Accounts.addMessage(user, "01", "订单已发货", "您的订单已发货");
        Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.frag_home_mail).performClick();
        final NewsActivity news = open(NewsActivity.class);
        // Waits for both tabs to hold rows, since each tab loads on its own request.
        waitFor("messages", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return titles(news).size() == 2 && !titles(news).containsValue(new ArrayList<String>());
            }
        });
        // The all tab lists the new message first, then the others; the 00 tab only has the one of
        // that type.
        assertEquals(Arrays.asList("订单已发货", "积分翻倍", "发货提醒", "系统维护", "幸运抽奖"), titles(news).get("all"));
        assertEquals(Arrays.asList("系统维护"), titles(news).get("00"));
        // android:switcher:<pager id>:<position> is the tag FragmentPagerAdapter gives its pages,
        // so this is the first tab.
        NewsFragment tab = (NewsFragment) news.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewPager + ":0");
        SwipeRefreshLayout pull = tab.getView().findViewById(R.id.swipeRefreshLayout);
        pull.setRefreshing(true); // pulled down
        // A refresh that completes must clear the pulled-down state.
        tab.onRefresh();
        assertFalse(pull.isRefreshing());
    }

    @Test
    public void webPages() throws Exception {
        User user = loggedIn();
        mine().findViewById(R.id.frag_mine_invitation).performClick();
        HtmlActivity html = open(HtmlActivity.class);
        String invite = shadowOf((WebView) html.findViewById(R.id.html_web_view)).getLastLoadedUrl();
        // The invite page URL carries the stored token and the user's share code as query
        // parameters.
        assertEquals(URLConfig.BASEURL_H5 + "/h5/Invitenewpeople.html?tokenId=" + sp(Config.TOKEN) + "&shareCode=" + user.shareCode, invite);
        String page = fetch(invite);
        assertTrue(page.contains(user.userName + "邀请您注册会员") && page.contains("注册时填写邀请码：" + user.shareCode));
        // WebViewActivity loads the url extra unchanged.
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(app(), WebViewActivity.class).putExtra("url", invite)).setup().get();
        assertEquals(invite, shadowOf((WebView) web.findViewById(R.id.html_web_view)).getLastLoadedUrl());
    }

    @Test
    public void pushServiceDeclaredAndStarts() {
        // Resolves the action within the app's package, so the manifest must declare XService for
        // it.
        Intent push = new Intent("cn.jiguang.user.service.action").setPackage(app().getPackageName());
        assertEquals(XService.class.getName(), app().getPackageManager().resolveService(push, 0).serviceInfo.name);
        // The service does not bind: onBind gives null.
        assertNull(Robolectric.buildService(XService.class).create().get().onBind(push));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void registerFormChecksBeforeSending() throws Exception {
        // One screen reused for every row, so each row overwrites all four fields.
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        String mobile = freeMobile();
        // Each row: mobile, code, password, confirmation, then the toast expected; checks run in
        // this order, so the first bad field names the message. 123456 fails for having only
        // digits, abc12 for being 5 long.
        String[][] forms = {
                {"", "123456", "abc123", "abc123", "请输入手机号"},
                {mobile, "", "abc123", "abc123", "请输入验证码"},
                {mobile, "123456", "", "abc123", "请输入密码"},
                {mobile, "123456", "abc123", "", "请确认密码"},
                {mobile, "123456", "abc123", "abc124", "两次输入的密码不一致"},
                {mobile, "123456", "123456", "123456", "密码格式错误，只允许输入6-16的字母和数字的组合"},
                {mobile, "123456", "abc12", "abc12", "密码格式错误，只允许输入6-16的字母和数字的组合"},
        };
        for (String[] form : forms) {
            type(register, R.id.register_mobile, form[0]);
            type(register, R.id.register_verification_code, form[1]);
            type(register, R.id.register_pwd_pwd1, form[2]);
            type(register, R.id.register_pwd_pwd2, form[3]);
            register.findViewById(R.id.register_commit).performClick();
            // Lets the toast show before it is read.
            idle();
            assertEquals(form[4], ShadowToast.getTextOfLatestToast());
        }
        // After every request has settled, the number must still be unregistered and no screen
        // started.
        settle();
        assertNull(StubServer.userByMobile(mobile));
        assertNull(shadowOf(app()).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordAtLoginKeepsNothing() throws Exception {
        User user = newUser();
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.login_mobile, user.mobile);
        type(login, R.id.login_pwd, "abc124");
        login.findViewById(R.id.login_commit).performClick();
        waitFor("refusal", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The refusal comes back from the server as the latest toast.
                return "密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
        // sp gives an empty string when no token was kept.
        assertEquals("", sp(Config.TOKEN));
    }

    @Test
    public void noOrUnknownTokenSendsToLogin() throws Exception {
        // Logged out, the mine tab opens login and goes back home.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Logged out, initMine starts login and switches back to home.
        main.initMine();
        idle();
        started(LoginActivity.class);
        assertEquals(NewHomeFragment.class, shown(main).getClass());
        // Drops any other starts so the next started() sees only the one from the second
        // MainActivity.
        shadowOf(app()).clearNextStartedActivities();
        // 400005: the server does not know the token kept.
        SPUtils.put(app(), Config.TOKEN, "expired");
        SPUtils.put(app(), Config.MOBILE, SEED_MOBILE);
        Robolectric.buildActivity(MainActivity.class).setup().get().initMine();
        started(LoginActivity.class);
        // A rejected token clears both the token and the mobile.
        assertEquals("", sp(Config.TOKEN));
        assertEquals("", sp(Config.MOBILE));
    }

    @Test
    public void logOutClearsWhatLoginKept() throws Exception {
        loggedIn();
        mine().findViewById(R.id.frag_mine_setting).performClick();
        SettingActivity setting = open(SettingActivity.class);
        setting.findViewById(R.id.setting_logout).performClick();
        // dialog_right confirms the logout dialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right).performClick();
        started(MainActivity.class);
        assertTrue(setting.isFinishing());
        for (String key : new String[]{Config.TOKEN, Config.MOBILE, Config.SHARE}) {
            assertEquals("", sp(key));
        }
        // The user id reads 0, the same as when it was never stored.
        assertEquals(0, SPUtils.get(app(), Config.USERIDKEY, 0));
    }

    // ---- helpers ----

    private static Application app() {
        // The application Robolectric made for this test.
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads a SharedPreferences value through SPUtils with an empty default; toString lets numbers
     * read as text too.
     */
    private static String sp(String key) {
        return SPUtils.get(app(), key, "").toString();
    }

    /**
     * Tries numbers from serial until StubServer has no user with one: serial 123456 gives
     * 13700123456, and the % keeps it to 8 digits after 137.
     */
    private static String freeMobile() {
        String mobile;
        do {
            mobile = String.format("137%08d", serial++ % 100000000);
        } while (StubServer.userByMobile(mobile) != null);
        return mobile;
    }

    /** A fresh account on the server, password abc123. */
    private static User newUser() {
        // Created straight on StubServer, not through the register screen, and handed back as the
        // server's own record.
        User user = new User();
        user.mobile = freeMobile();
        user.pwd = GLMD5Util.getStringMD5("abc123");
        // The last four digits name the user: 13700123456 gives 用户3456.
        user.userName = "用户" + user.mobile.substring(7);
        return StubServer.addUser(user);
    }

    /**
     * Logs in with the password newUser gave, so the app holds a session for the returned user.
     */
    private static User loggedIn() throws Exception {
        User user = newUser();
        logIn(user.mobile, "abc123");
        return user;
    }

    /** MainActivity on the mine tab, once the user centre has answered. */
    private static MainActivity mine() throws Exception {
        // The vip number is filled from the user centre's reply, so an empty field means the reply
        // has not arrived yet.
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initMine();
        waitFor("user centre", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !text(main, R.id.frag_mine_vipnum).isEmpty();
            }
        });
        return main;
    }

    /**
     * Gives the first BaseFragment that is not hidden, or null; this works because tabs are
     * hidden, not removed.
     */
    private static Fragment shown(MainActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof BaseFragment && !fragment.isHidden()) {
                return fragment;
            }
        }
        return null;
    }

    /** Waits until the app starts an activity, checks its class (unless null) and returns its intent. */
    private static Intent started(Class<?> type) throws Exception {
        // Polls the shadow application until something has been started.
        waitFor("an activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app()).peekNextStartedActivity() != null;
            }
        });
        // getNextStartedActivity removes the intent, so each call consumes one start; the next
        // call waits for a later one.
        Intent intent = shadowOf(app()).getNextStartedActivity();
        if (type != null) {
            assertEquals(type.getName(), intent.getComponent().getClassName());
        }
        return intent;
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        // Builds the activity from the intent the app sent, so its extras arrive as the app set
        // them.
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    private static void finished(final Activity activity) throws Exception {
        // Many screens finish only after a server reply, so this waits instead of checking once.
        waitFor(activity.getLocalClassName() + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The SMS code the server sent to the mobile. */
    private static String sms(final String mobile) throws Exception {
        // Polls until StubServer holds a code for the mobile, then returns that code.
        waitFor("SMS code", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return StubServer.smsCode(mobile) != null;
            }
        });
        return StubServer.smsCode(mobile);
    }

    private static void newPassword(ForgetPwdActivity forget, String mobile, String password) throws Exception {
        // The mobile first, since the send button sends the code to whatever number was typed.
        type(forget, R.id.change_pwd_mobile, mobile);
        forget.findViewById(R.id.change_pwd_send_code).performClick();
        type(forget, R.id.change_pwd_code, sms(mobile));
        type(forget, R.id.change_pwd, password);
        type(forget, R.id.change_pwd2, password);
        forget.findViewById(R.id.change_pwd_commit).performClick();
        finished(forget);
    }

    private static void fillHealth(RegisterHealthyActivity form, String... values) {
        // values must line up with ids, five of them; fewer would index past the end.
        int[] ids = {R.id.register_healthy_blood, R.id.register_healthy_diya, R.id.register_healthy_height,
                R.id.register_healthy_weight, R.id.register_healthy_history};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], values[i]);
        }
        form.findViewById(R.id.register_healthy_commit).performClick();
    }

    /** The titles each tab of the message centre lists, by its type ("all" for the first). */
    private static Map<String, List<String>> titles(NewsActivity news) {
        // One entry per NewsFragment with the titles its adapter holds, loaded or not; two tabs of
        // the same type would share one key.
        Map<String, List<String>> titles = new HashMap<>();
        for (Fragment tab : news.getSupportFragmentManager().getFragments()) {
            if (tab instanceof NewsFragment) {
                List<String> list = new ArrayList<>();
                SwipeMenuRecyclerView messages = tab.getView().findViewById(R.id.recyclerView);
                for (NewsBean.ListBean message : ((NewsAdapter) messages.getOriginAdapter()).getData()) {
                    list.add(message.getTitle());
                }
                // The first tab has no arguments; the others carry their type under type.
                titles.put(tab.getArguments() == null ? "all" : tab.getArguments().getString("type"), list);
            }
        }
        return titles;
    }

    private static String rowValue(Activity activity, int row) {
        // Each settings row holds its value in a child view, one_line_value.
        return ((TextView) activity.findViewById(row).findViewById(R.id.one_line_value)).getText().toString();
    }

    private static byte[] bytes(String url) throws Exception {
        // Uses its own OkHttpClient, not the app's, to read whatever the URL serves.
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().bytes();
    }

    private static String fetch(String url) throws Exception {
        // Pages are read as UTF-8 so the Chinese text compares as it should.
        return new String(bytes(url), StandardCharsets.UTF_8);
    }
}
