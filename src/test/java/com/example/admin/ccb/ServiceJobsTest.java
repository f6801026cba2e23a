/*
 * Robolectric tests that drive the app's shared-service screens against the stub server. They
 * cover browsing technicians, booking, paying, cancelling and rating a booking, buying and
 * spending service cards, applying as a technician, and the technician's order pool, centre,
 * income and withdrawals. Most tests begin with newUser, which adds a user with a fresh mobile and
 * a default address to StubServer and logs in. book and take then move a booking forward,
 * switching the login to the seed technician and back. Screens are built with Robolectric
 * controllers, the next screen comes from the intents the shadow application records, and views
 * are found and tapped by the text they show.
 */
package com.example.admin.ccb;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.activity.CashWithdrawalActivity;
import com.example.admin.ccb.activity.MyAddressActivity;
import com.example.admin.ccb.activity.MyServiceCardActivity;
import com.example.admin.ccb.activity.ShareOrderSuccessActivity;
import com.example.admin.ccb.activity.SharePrepareInfoActivity;
import com.example.admin.ccb.activity.ShareServiceActivity;
import com.example.admin.ccb.activity.ShareServiceCardActivity;
import com.example.admin.ccb.activity.ShareServiceCardInfo;
import com.example.admin.ccb.activity.ShareServiceCardPay;
import com.example.admin.ccb.activity.ShareServiceEvaluateActivity;
import com.example.admin.ccb.activity.ShareServiceOrderActivty;
import com.example.admin.ccb.activity.ShareServiceOrderPay;
import com.example.admin.ccb.activity.ShareServicePrepareActivty;
import com.example.admin.ccb.activity.TechnicianAuActivity;
import com.example.admin.ccb.activity.TechnicianGetOrderActivity;
import com.example.admin.ccb.activity.TechnicianIncomeActivity;
import com.example.admin.ccb.activity.TechnicianOrderActivity;
import com.example.admin.ccb.activity.TechnicianPrepareOrderActivity;
import com.example.admin.ccb.bean.ShareServiceBean;
import com.example.admin.ccb.bean.ShareServicePrepareInfo;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.Payments;
import stubserver.Services;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shared service jobs: the share tab, bookings, service cards and the technicians' side. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ServiceJobsTest extends TestSupport {
    /**
     * Each newUser takes the next value, so every user in a run gets its own mobile; the
     * clock-based start varies the numbers between runs. Example: if nanoTime % 100000 is 4321,
     * the counter starts at 43210 and the first mobile is 13600000000 + 43211 = 13600043211.
     */
    private static final AtomicInteger next = new AtomicInteger((int) (System.nanoTime() % 100000) * 10);
    /**
     * Mobile of the seed technician that take and the technician tests log in as. Call intents and
     * booking details are expected to show this number.
     */
    private static final String TECHNICIAN = "13799990001";
    private Application app;
    /**
     * Mobile and address of the user made by the latest newUser. The address embeds the mobile, so
     * a row matched by it belongs to this test's user alone.
     */
    private String mobile;
    private String address;

    @Before
    public void grant() {
        // Granted before every test, so the share tab's location lookup and the call buttons'
        // ACTION_CALL run without a permission prompt.
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void shareTabListsTechniciansByDistanceAndTheCurrentBooking() throws Exception {
        newUser("上海市");
        MainActivity main = shareTab();
        // No location has been simulated yet, so the list is expected to load around the app's
        // default position.
        waitRow(main.findViewById(R.id.frag_share_list), "王建国"); // no position known: near the default one
        book(1);
        // The new position only takes effect after the tab is reloaded, which is why the test
        // switches to the home tab and back.
        at(113.3, 23.1); // 广州
        click(main.findViewById(R.id.main_tab_home));
        click(main.findViewById(R.id.main_tab_share)); // back to the tab: the list anew at the new position
        View header = waitRow(main.findViewById(R.id.frag_share_list), "待接单");
        List<String> shown = texts(main.findViewById(R.id.frag_share_list));
        // Technicians must be sorted nearest first as seen from the simulated position; the
        // message prints the whole list on failure.
        assertTrue(shown.toString(), shown.indexOf("刘志强") < shown.indexOf("陈晓梅") && shown.indexOf("陈晓梅") < shown.indexOf("王建国"));
        assertTrue(texts(header).containsAll(Arrays.asList("中医推拿", "上海市上海市浦东新区" + address, today() + " 10:00")));
        // Child 0 of the header row is the card for the current booking; tapping it must open that
        // booking's detail.
        click(((ViewGroup) header).getChildAt(0)); // the booking card in the list's header row
        waitFor("detail", shows(next(SharePrepareInfoActivity.class), "中医推拿"));
        // The refresh and the tap overlap here, so the row is looked up again afterwards in case
        // the refreshed list rebound it.
        pullAndTap(main.findViewById(R.id.frag_share_refresh_layout), row(main.findViewById(R.id.frag_share_list), "王建国"));
        click(waitRow(main.findViewById(R.id.frag_share_list), "王建国"));
        next(ShareServiceActivity.class);
        // Lets the refresh's pending answer finish here, so it cannot reach the screens of a later
        // test.
        settle(); // the pull's answer lands in this test, not in the next one's screens
    }

    @Test
    public void aTechniciansCatalogueLeadsToBooking() throws Exception {
        newUser("北京市");
        // Puts the device in Beijing, next to the user's default address.
        at(116.4, 39.9);
        MainActivity main = shareTab();
        click(waitRow(main.findViewById(R.id.frag_share_list), "王建国"));
        ShareServiceActivity catalogue = next(ShareServiceActivity.class);
        // Page 0 of the catalogue holds the technician's special services and page 1 the general
        // ones; each page loads on its own.
        View special = waitRow(page(catalogue, 0), "中医推拿");
        assertTrue(texts(page(catalogue, 0)).contains("艾灸理疗"));
        waitRow(page(catalogue, 1), "全身按摩");
        // Page 1 lists only the services this technician offers.
        assertFalse(texts(page(catalogue, 1)).toString().contains("足底按摩")); // not one of 王建国's
        pullAndTap(page(catalogue, 0), special);
        click(waitRow(page(catalogue, 0), "中医推拿"));
        ShareServicePrepareActivty prepare = next(ShareServicePrepareActivty.class);
        // The tapped row's ListBean travels to the booking screen as the listBean extra; service
        // id 1 is the row checked on page 0.
        assertEquals(1, ((ShareServiceBean.ListBean) prepare.getIntent().getSerializableExtra("listBean")).getId());
    }

    // At an address picked from the list
    @Test
    public void bookingAServiceForTheChosenDayAndSlot() throws Exception {
        newUser("北京市");
        // A second, non-default address is written straight into the stub user, so the address
        // picker shows two rows to choose from.
        User.Address office = new User.Address();
        office.receiverName = office.receiverMobile = mobile;
        office.province = office.city = "天津市";
        office.area = "和平区";
        office.receiverAddress = "南京路" + mobile + "号";
        office.isDefault = "N";
        StubServer.userByMobile(mobile).addresses.add(office);
        ShareServiceBean.ListBean service = new ShareServiceBean.ListBean();
        service.setId(3);
        // Service id 3 is the one later shown in the order list at ￥128.0.
        ActivityController<ShareServicePrepareActivty> screen = Robolectric.buildActivity(ShareServicePrepareActivty.class,
                new Intent(app, ShareServicePrepareActivty.class).putExtra("listBean", service)).setup();
        final ShareServicePrepareActivty prepare = screen.get();
        // Waits for the first slot list before opening the address picker.
        slots(prepare);
        click(prepare.findViewById(R.id.share_service_prepare_address));
        Intent pick = shadowOf(prepare).getNextStartedActivity();
        MyAddressActivity picker = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        click(waitRow(picker.findViewById(R.id.address_list), office.receiverAddress));
        // The result is delivered between pause and resume, as it would be when returning from the
        // picker. The new address then reloads the slots.
        screen.pause();
        shadowOf(prepare).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        screen.resume();
        // Waits until the adapter holds slot data again after the address change; the views are
        // fetched afterwards.
        waitFor("time slots again", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !((BaseQuickAdapter) ((RecyclerView) prepare.findViewById(R.id.share_service_prepare_list)).getAdapter()).getData().isEmpty();
            }
        });
        final RecyclerView slots = slots(prepare);
        click(prepare.findViewById(R.id.share_service_prepare_commit));
        // Committing before a time is picked is refused locally with a toast, and the screen stays
        // open.
        assertEquals("请选择时间", toast());
        click(prepare.findViewById(R.id.share_service_prepare_time));
        // The last day of the year on the wheels: month 12, day 31.
        List<NumberPicker> wheels = new ArrayList<>();
        collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), NumberPicker.class, wheels);
        // The wheels' listeners are called directly with old value 1, because setting values
        // through a shadow would not fire them.
        shadowOf(wheels.get(1)).getOnValueChangeListener().onValueChange(wheels.get(1), 1, 12);
        shadowOf(wheels.get(2)).getOnValueChangeListener().onValueChange(wheels.get(2), 1, 31);
        positive();
        // Per the asserted text, slot child 5 is 14:00; book uses child 1 for 10:00.
        click(slots.getChildAt(5));
        assertEquals("上门时间", Calendar.getInstance().get(Calendar.YEAR) + "-12-31 14:00", text(prepare, R.id.share_service_prepare_time));
        click(prepare.findViewById(R.id.share_service_prepare_commit));
        // The screen finishes once the booking is accepted, and the success screen follows.
        waitFor("booking", finished(prepare));
        click(next(ShareOrderSuccessActivity.class).findViewById(R.id.share_order_success_go));
        // Page 1 of the order list holds bookings still waiting for a technician. The row is
        // matched by the picked office address, not the default one.
        View row = waitRow(page(next(ShareServiceOrderActivty.class), 1), office.receiverAddress);
        assertTrue(texts(row).containsAll(Arrays.asList("全身按摩", "待接单", "￥128.0", "服务地址：天津市天津市和平区" + office.receiverAddress,
                "上门时间：" + Calendar.getInstance().get(Calendar.YEAR) + "-12-31 14:00")));
    }

    @Test
    public void bookingDetailShowsTheTechnicianAndLeadsToPaying() throws Exception {
        // Books service 1 and has the seed technician take it, so the booking becomes payable.
        newUser("北京市");
        book(1);
        take();
        // Page 0 lists all bookings; the row is found by this user's address.
        click(waitRow(page(open(ShareServiceOrderActivty.class, 0), 0), address));
        final SharePrepareInfoActivity detail = next(SharePrepareInfoActivity.class);
        // The detail loads asynchronously, so its fields are checked only once the unpaid state
        // appears.
        waitFor("detail", shows(detail, "待付款"));
        assertTrue(texts(detail.getWindow().getDecorView()).containsAll(Arrays.asList("中医推拿", "￥198.0",
                "技师：王建国  " + TECHNICIAN, "上门时间：" + today() + " 10:00", "服务地址：北京市北京市浦东新区" + address)));
        // The pay screen must receive the booking's price, shown here as ￥198.0 for service 1.
        click(detail.findViewById(R.id.share_prepare_info_pay));
        assertEquals("￥198.0", text(next(ShareServiceOrderPay.class), R.id.pay_price));
    }

    @Test
    public void myBookingsByStateWithCallAndCancel() throws Exception {
        newUser("北京市");
        // Service 3 is taken by the technician and service 4 is left untaken, so the two rows
        // differ in state and in buttons.
        book(3);
        take();
        book(4);
        ShareServiceOrderActivty orders = open(ShareServiceOrderActivty.class, 0);
        // The call button on the taken booking must dial the technician who took it.
        click(waitRow(page(orders, 0), "全身按摩").findViewById(R.id.share_service_order_user_call));
        Intent call = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + TECHNICIAN, call.getDataString());
        // The untaken booking is cancelled through the app's confirm dialog. Its row changes to
        // the cancelled state in place.
        click(waitRow(page(orders, 0), "足底按摩").findViewById(R.id.share_service_order_cancel));
        confirm();
        waitFor("cancelled", shows(orders, "已取消"));
        assertTrue(texts(row(page(orders, 0), "足底按摩")).contains("已取消"));
        // Page 2 holds unpaid bookings: the taken one appears there, the cancelled one does not.
        View unpaid = page(orders, 2); // 待付款
        waitRow(unpaid, "全身按摩");
        assertFalse(texts(unpaid).toString().contains("足底按摩"));
    }

    @Test
    public void payingABookingStaysUnpaidUntilThePaymentCompletes() throws Exception {
        newUser("北京市");
        book(1);
        take();
        // The action button of an unpaid row opens the pay screen; started also asserts which
        // screen was launched.
        click(waitRow(page(open(ShareServiceOrderActivty.class, 0), 2), address).findViewById(R.id.share_service_order_user_action));
        ActivityController<ShareServiceOrderPay> screen = started(ShareServiceOrderPay.class);
        ShareServiceOrderPay pay = screen.get();
        // The booking id comes from the data extra the pay screen was given; it is used below to
        // check the state on the server.
        int id = ((ShareServicePrepareInfo) pay.getIntent().getSerializableExtra("data")).getId();
        click(pay.findViewById(R.id.pay_alipay));
        // No PayTask.payNextOrder precedes this commit, so the Alipay attempt is expected to fail
        // with a toast.
        click(pay.findViewById(R.id.pay_commit));
        waitFor("alipay", toastIs("支付失败"));
        click(pay.findViewById(R.id.pay_wxchat));
        // The failed Alipay attempt still left a payment started, so a second commit shows the
        // already-started dialog instead of paying.
        click(pay.findViewById(R.id.pay_commit));
        waitFor("already started", dialogShows("您已发起过支付"));
        Dialog started = ShadowDialog.getLatestDialog();
        // Once the dialog's right-hand button frees the payment, the WeChat attempt starts anew
        // and ends at the no-WeChat toast.
        confirm(); // 继续支付: the dialog closes, the started payment is freed and started anew
        waitFor("wechat", toastIs("亲，您还没安装微信"));
        assertFalse(started.isShowing());
        // The pay screen is destroyed before the cancel broadcast. The booking must therefore keep
        // its started payment and stay unpaid.
        screen.pause().stop().destroy(); // left; then the user cancels another WeChat payment
        // The action value is spelt exactly as the app's receiver expects it.
        app.sendBroadcast(new Intent("wxPay").putExtra("action", "cancle"));
        settle();
        assertTrue(Payments.isStarted(id));
        assertEquals("待付款", detailState(id));
        // Completing the payment on the stub server moves the booking to awaiting evaluation.
        Payments.pay(id);
        assertEquals("待评价", detailState(id));
    }

    // Also: a booking moving through its states
    @Test
    public void bookingMovesThroughItsStatesToEvaluation() throws Exception {
        newUser("北京市");
        book(2);
        ShareServiceOrderActivty orders = open(ShareServiceOrderActivty.class, 0);
        // Before take, the booking sits on page 1, with bookings waiting for a technician.
        waitRow(page(orders, 1), address); // 待接单
        take();
        // The list is opened again, because a screen built earlier would still show the old state.
        orders = open(ShareServiceOrderActivty.class, 0);
        click(waitRow(page(orders, 2), address).findViewById(R.id.share_service_order_user_action)); // 待付款
        ShareServiceOrderPay pay = next(ShareServiceOrderPay.class);
        click(pay.findViewById(R.id.pay_alipay));
        // Makes the next Alipay call succeed, so the pay screen finishes.
        PayTask.payNextOrder();
        click(pay.findViewById(R.id.pay_commit));
        waitFor("paid", finished(pay));
        // The app's success alone does not change the booking; the server is told the payment
        // completed.
        Payments.pay(((ShareServicePrepareInfo) pay.getIntent().getSerializableExtra("data")).getId());
        orders = open(ShareServiceOrderActivty.class, 0);
        // Page 3 holds bookings awaiting evaluation; the row's action opens the rating screen.
        click(waitRow(page(orders, 3), address).findViewById(R.id.share_service_order_user_action)); // 待评价
        ShareServiceEvaluateActivity evaluate = next(ShareServiceEvaluateActivity.class);
        assertEquals("王建国", text(evaluate, R.id.share_service_evaluate_user_name));
        click(evaluate.findViewById(R.id.share_service_evaluate_commit));
        // Submitting without a rating is refused locally with a toast.
        assertEquals("请为技师评分", toast());
        ((RatingBar) evaluate.findViewById(R.id.share_service_evaluate_ratingbar)).setRating(4);
        click(evaluate.findViewById(R.id.share_service_evaluate_commit));
        waitFor("evaluated", finished(evaluate));
        // Page 4 holds finished bookings.
        assertTrue(texts(waitRow(page(open(ShareServiceOrderActivty.class, 0), 4), address)).contains("已完成"));
    }

    @Test
    public void buyingAServiceCard() throws Exception {
        newUser("北京市");
        ShareServiceOrderActivty orders = open(ShareServiceOrderActivty.class, 0);
        // The order list's header text opens the card shop.
        click(orders.findViewById(R.id.header).findViewById(R.id.header_right_text));
        // Buys through the WeChat path first, which must fall back to Alipay.
        int card = buyCard(next(ShareServiceCardActivity.class), true);
        MyServiceCardActivity mine = open(MyServiceCardActivity.class, 0);
        // A freshly bought 5-use card shows all 5 uses remaining.
        assertTrue(texts(waitRow(mine.findViewById(R.id.recyclerView), "专项服务卡（5次）")).contains("剩余5次"));
    }

    // Also: paying with a service card spends it
    @Test
    public void myServiceCardsAndTheirBills() throws Exception {
        newUser("北京市");
        // Buys the card straight through Alipay before booking, so the pay screen can offer it.
        buyCard(open(ShareServiceCardActivity.class, 0), false);
        book(1);
        take();
        click(waitRow(page(open(ShareServiceOrderActivty.class, 0), 2), address).findViewById(R.id.share_service_order_user_action));
        ShareServiceOrderPay pay = next(ShareServiceOrderPay.class);
        // The pay screen shows the card's remaining uses before it is chosen.
        assertEquals("剩余5次", text(pay, R.id.service_card_shengyu));
        click(pay.findViewById(R.id.service_card));
        // Paying by card needs no outside payment step; the pay screen finishes and the booking
        // moves on.
        click(pay.findViewById(R.id.pay_commit));
        waitFor("paid by card", finished(pay));
        assertEquals("待评价", detailState(((ShareServicePrepareInfo) pay.getIntent().getSerializableExtra("data")).getId()));
        MyServiceCardActivity mine = open(MyServiceCardActivity.class, 0);
        View card = waitRow(mine.findViewById(R.id.recyclerView), "专项服务卡（5次）");
        // One use is spent: 5 becomes 4.
        assertTrue(texts(card).contains("剩余4次"));
        // The list refreshes while the card row is tapped; the row is looked up again before
        // opening its bills.
        pullAndTap(mine.findViewById(R.id.swipeRefreshLayout), card);
        click(waitRow(mine.findViewById(R.id.recyclerView), "专项服务卡（5次）"));
        ShareServiceCardInfo info = next(ShareServiceCardInfo.class);
        // The card's bills list the booking paid with it.
        waitRow(info.findViewById(R.id.recyclerView), "中医推拿");
    }

    // Also: the share tab's entries following the application state
    @Test
    public void applyingAsTechnician() throws Exception {
        newUser("北京市");
        MainActivity main = shareTab();
        // Without any application, the technician-centre entry shows the not-certified dialog;
        // confirming opens the form.
        click(main.findViewById(R.id.frag_share_jishizhongxin));
        waitFor("not certified", dialogShows("您还没有认证"));
        confirm();
        final TechnicianAuActivity form = next(TechnicianAuActivity.class);
        fillForm(form);
        // Both pictures are required, and each goes through the gallery pick in picture.
        picture(form, R.id.technician_au_headicon);
        picture(form, R.id.technician_au_img);
        smsCode(form);
        click(form.findViewById(R.id.technician_au_commit));
        waitFor("applied", finished(form));
        // The success toast is read after the form has finished.
        assertEquals("提交认证成功，请等待审核", toast());
        click(main.findViewById(R.id.frag_share_jishizhongxin));
        waitFor("pending", dialogShows("您的认证正在审核中"));
        confirm();
        // The stub server sets the application's audit state; after this value the entry shows the
        // refusal dialog.
        Services.audit(mobile, "03");
        click(main.findViewById(R.id.frag_share_jishizhongxin));
        waitFor("refused", dialogShows("您的认证没有通过"));
        confirm();
        // This time the form opens as an edit of the stored application, so only a new SMS code is
        // needed.
        TechnicianAuActivity again = next(TechnicianAuActivity.class); // 修改认证 with the stored pictures
        smsCode(again);
        click(again.findViewById(R.id.technician_au_commit));
        waitFor("applied again", finished(again));
        // After this audit value the entry opens the technician centre instead of a dialog.
        Services.audit(mobile, "02");
        click(main.findViewById(R.id.frag_share_jishizhongxin));
        TechnicianOrderActivity centre = started(TechnicianOrderActivity.class).get();
        // The centre shows the name typed in fillForm, which ends with the last four digits of the
        // mobile.
        assertTrue(texts(centre.getWindow().getDecorView()).contains("张明" + mobile.substring(7)));
    }

    // The application form's checks, in the app and on the server
    @Test
    public void applicationFormChecks() throws Exception {
        newUser("北京市");
        // Built directly with type 0, which skips the share tab.
        TechnicianAuActivity form = Robolectric.buildActivity(TechnicianAuActivity.class,
                new Intent(app, TechnicianAuActivity.class).putExtra("type", 0)).setup().get();
        // The empty form is refused at its first field, the name.
        click(form.findViewById(R.id.technician_au_commit));
        assertEquals("请输入姓名", toast());
        fillForm(form);
        // A wrong code is typed early, so every check after it can run.
        type(form, R.id.technician_au_code, "000000");
        click(form.findViewById(R.id.technician_au_commit));
        assertEquals("请选择头像", toast());
        picture(form, R.id.technician_au_headicon);
        click(form.findViewById(R.id.technician_au_commit));
        // With the head picture given, the proof picture is the next field checked.
        assertEquals("请选择证明", toast());
        picture(form, R.id.technician_au_img);
        click(form.findViewById(R.id.technician_au_commit));
        // Every local check passes, so the request reaches the server and the wrong code is
        // refused there.
        waitFor("refused", toastIs("验证码错误"));
        assertFalse(form.isFinishing());
    }

    // Also: the pool showing only open orders; no location fix: the default position
    @Test
    public void orderPoolNearTheDefaultPositionAndTakingAnOrder() throws Exception {
        // The first booking is made while the default address is in Shenyang, far from Beijing.
        newUser("沈阳市");
        book(1);
        String far = "沈阳市沈阳市浦东新区" + address;
        // Moving the stored address to Beijing makes the second booking near the default position.
        User.Address home = StubServer.userByMobile(mobile).addresses.get(0);
        home.province = home.city = "北京市";
        book(1);
        String near = "北京市北京市浦东新区" + address;
        logIn(TECHNICIAN, "abc123");
        // fab2 on the share tab opens the order pool.
        click(shareTab().findViewById(R.id.fab2));
        ActivityController<TechnicianPrepareOrderActivity> controller = started(TechnicianPrepareOrderActivity.class);
        View pool = page(controller.get(), 0);
        waitRow(pool, far);
        List<String> shown = texts(pool);
        // With no location fix, the pool sorts from the default position, so the Beijing booking
        // comes first. indexOf matches by substring because a pool row's text holds more than the
        // address.
        assertTrue(shown.toString(), indexOf(shown, near) < indexOf(shown, far));
        click(row(pool, near).findViewById(R.id.technician_prepare_take));
        TechnicianGetOrderActivity get = next(TechnicianGetOrderActivity.class);
        assertEquals(today() + " 10:00", text(get, R.id.get_order_user_time));
        click(get.findViewById(R.id.get_order_commit));
        waitFor("taken", finished(get));
        // Pausing and resuming makes the pool reload, so the taken booking drops out.
        controller.pause().resume();
        waitFor("taken from the pool", lacks(pool, near));
        // Only the taken booking leaves the pool; the other one stays.
        assertTrue(texts(pool).toString().contains(far));
    }

    @Test
    public void technicianCentreCallsAndCancelsATakenOrder() throws Exception {
        newUser("北京市");
        // A taken booking for service 3 makes sure the technician centre has an unpaid order for
        // this user.
        book(3);
        take();
        logIn(TECHNICIAN, "abc123");
        ActivityController<TechnicianOrderActivity> centre = technicianCentre();
        // Page 1 of the centre holds taken but unpaid orders.
        View unpaid = page(centre.get(), 1);
        // action3 is the call button; it is tapped during a refresh, then again on the re-found
        // row.
        pullAndTap(unpaid, waitRow(unpaid, address).findViewById(R.id.technician_order_action3));
        click(waitRow(unpaid, address).findViewById(R.id.technician_order_action3));
        Intent call = shadowOf(app).getNextStartedActivity();
        // The technician's call goes to the booking user's mobile.
        assertEquals("tel:" + mobile, call.getDataString());
        // action2 gives the order back; it leaves the centre's list.
        click(row(unpaid, address).findViewById(R.id.technician_order_action2));
        waitFor("cancelled", lacks(unpaid, address));
        TechnicianPrepareOrderActivity pool = Robolectric.buildActivity(TechnicianPrepareOrderActivity.class).setup().get();
        // The given-back booking reappears on page 1 of the pool and can be taken again.
        click(waitRow(page(pool, 1), address).findViewById(R.id.technician_prepare_take)); // back in the pool, taken again
        TechnicianGetOrderActivity get = next(TechnicianGetOrderActivity.class);
        click(get.findViewById(R.id.get_order_commit));
        waitFor("taken", finished(get));
        // The centre reloads when resumed, and the retaken order shows on its unpaid page again.
        centre.pause().resume(); // back in the centre: the list anew
        waitRow(unpaid, address);
    }

    // Also: a withdrawal above the balance refused
    @Test
    public void incomeAndWithdrawalWithinTheBalance() throws Exception {
        // No user is created here; the test relies on the seed technician's own income and balance
        // on the stub server.
        logIn(TECHNICIAN, "abc123");
        TechnicianOrderActivity centre = technicianCentre().get();
        click(centre.findViewById(R.id.header_right_text));
        TechnicianIncomeActivity income = next(TechnicianIncomeActivity.class);
        assertTrue(texts(waitRow(page(income, 0), "全身按摩")).contains("+￥128.0"));
        // The balance is read from the screen as shown, to derive the amounts below.
        double balance = Double.parseDouble(text(income, R.id.technicina_income_money));
        withdraw(income, "0");
        assertEquals("请输入合理提现金额", toast());
        // A lone decimal point is refused too, whether by the same toast or another; no assertion
        // follows.
        withdraw(income, "."); // refused as well
        // One above the balance is refused locally and the screen stays open. Example: a shown
        // balance of 300.0 gives "301.0".
        CashWithdrawalActivity cash = withdraw(income, String.valueOf(balance + 1));
        assertEquals("请输入合理提现金额", toast());
        assertFalse(cash.isFinishing());
        cash = withdraw(income, "10");
        waitFor("withdrawn", finished(cash));
        // The income screen still shows the balance from before the withdrawal of 10. The full old
        // amount therefore passes the local check, and the server refuses it.
        cash = withdraw(income, String.valueOf(balance)); // the screen still shows the old balance
        waitFor("refused", toastIs("提现金额不能超过余额"));
        click(centre.findViewById(R.id.header_right_text));
        income = next(TechnicianIncomeActivity.class);
        // Page 1 of a newly opened income screen lists the 10.0 withdrawal as pending review.
        assertTrue(texts(waitRow(page(income, 1), "￥10.0")).contains("审核中"));
        ((SwipeRefreshLayout.OnRefreshListener) income.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.tab_viewPager + ":1")).onRefresh(); // pulled down
        // Runs the refresh's queued work; the withdrawal must still be pending afterwards.
        idle();
        assertTrue(texts(waitRow(page(income, 1), "￥10.0")).contains("审核中"));
    }

    // ---- helpers ----

    /** A fresh user with a default address in the city, logged in through LoginActivity. */
    private void newUser(String city) throws Exception {
        User user = new User();
        // The counter keeps mobiles unique; the same value goes into the field read by the
        // helpers.
        user.mobile = mobile = String.valueOf(13600000000L + next.incrementAndGet());
        user.pwd = "e99a18c428cb38d5f260853678922e03";
        User.Address home = new User.Address();
        // substring(7) of the 11-digit mobile is its last four digits.
        home.receiverName = "客户" + mobile.substring(7);
        home.receiverMobile = mobile;
        home.province = home.city = city;
        home.area = "浦东新区";
        // Embedding the mobile makes the address unique, which is how book, take and many rows are
        // matched.
        home.receiverAddress = address = "幸福路" + mobile + "号";
        home.isDefault = "Y";
        user.addresses.add(home);
        // The user exists only on the stub server until logIn signs it in through the app.
        StubServer.addUser(user);
        logIn(mobile, "abc123");
    }

    /** The device's last known position. */
    private void at(double longitude, double latitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLongitude(longitude);
        location.setLatitude(latitude);
        // Sets the last known GPS fix on the shadow LocationManager, where the app reads its
        // position.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    private static MainActivity shareTab() {
        // A new MainActivity each time; idle runs the tab switch's queued work before the caller
        // looks at views.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_tab_share));
        idle();
        return main;
    }

    private ActivityController<TechnicianOrderActivity> technicianCentre() throws Exception {
        // Depends on the logged-in account's audit state; started fails if anything but the centre
        // opens.
        click(shareTab().findViewById(R.id.frag_share_jishizhongxin));
        return started(TechnicianOrderActivity.class);
    }

    /** Pulls the list under the refresh layout down and taps the row before the answer comes. */
    private static void pullAndTap(View refreshLayout, View row) throws Exception {
        // Reads SwipeRefreshLayout's private listener by reflection and calls onRefresh directly,
        // with no drag gesture.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
        // The row is tapped right away, before the refresh's answer arrives, to check that a tap
        // during loading still works.
        click(row);
    }

    /** Waits until the app starts the screen, and starts it. */
    private <T extends Activity> ActivityController<T> started(Class<T> type) throws Exception {
        // peekNextStartedActivity only checks that a screen was launched; getNextStartedActivity
        // below then removes that intent.
        waitFor(type.getSimpleName(), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(app).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Fails the test if the app launched another screen than the one asked for.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Built and set up with the app's own intent, so the screen sees the same extras.
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** Starts the screen; a booking screen is given the service of that id. */
    private <T extends Activity> T open(Class<T> type, int serviceId) {
        // Every screen opened this way gets a listBean extra; callers use id 0 where a screen does
        // not need a service.
        ShareServiceBean.ListBean service = new ShareServiceBean.ListBean();
        service.setId(serviceId);
        return Robolectric.buildActivity(type, new Intent(app, type).putExtra("listBean", service)).setup().get();
    }

    private static RecyclerView slots(Activity prepare) throws Exception {
        final RecyclerView slots = prepare.findViewById(R.id.share_service_prepare_list);
        waitFor("time slots", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Needs at least six slot views, because callers tap child 1 and child 5.
                return slots.getChildCount() > 5;
            }
        });
        return slots;
    }

    /** Books the service for today at 10:00 at the user's default address (the booking screen). */
    private void book(int serviceId) throws Exception {
        // The date dialog is confirmed as shown, so the booking is for today; slot child 1 is
        // 10:00.
        ShareServicePrepareActivty prepare = open(ShareServicePrepareActivty.class, serviceId);
        RecyclerView slots = slots(prepare);
        click(prepare.findViewById(R.id.share_service_prepare_time));
        positive();
        click(slots.getChildAt(1));
        click(prepare.findViewById(R.id.share_service_prepare_commit));
        waitFor("booking", finished(prepare));
        // Consumes the success screen's intent, so the next started-screen lookup sees only later
        // launches.
        next(ShareOrderSuccessActivity.class);
    }

    /** The seed technician takes the user's booking from the pool (the order pool's screens). */
    private void take() throws Exception {
        // The pool is opened as the seed technician and the user's row is found by address, so
        // newUser must run first.
        logIn(TECHNICIAN, "abc123");
        TechnicianPrepareOrderActivity pool = Robolectric.buildActivity(TechnicianPrepareOrderActivity.class).setup().get();
        View row = waitRow(pool.getWindow().getDecorView(), address);
        click(row.findViewById(R.id.technician_prepare_take));
        TechnicianGetOrderActivity get = next(TechnicianGetOrderActivity.class);
        click(get.findViewById(R.id.get_order_commit));
        waitFor("taken", finished(get));
        // Logs the user back in, so the caller continues as the booking's owner.
        logIn(mobile, "abc123");
    }

    /**
     * Buys the 5-use card from the card shop: by WeChat first when asked (no WeChat app: the pay
     * screen's 继续支付 frees the started payment), then by Alipay. Returns the card order's id.
     */
    private int buyCard(ShareServiceCardActivity shop, boolean wechatFirst) throws Exception {
        // The buy button is tapped during a refresh, then tapped again on the re-found row.
        pullAndTap(page(shop, 0), waitRow(page(shop, 0), "专项服务卡（5次）").findViewById(R.id.card_buy));
        click(waitRow(page(shop, 0), "专项服务卡（5次）").findViewById(R.id.card_buy));
        ShareServiceCardPay pay = started(ShareServiceCardPay.class).get();
        // The card order's id comes from the pay screen's cardOrderId extra; 0 is the value when
        // the extra is missing.
        final int id = pay.getIntent().getIntExtra("cardOrderId", 0);
        assertEquals("￥880.0", text(pay, R.id.pay_price));
        if (wechatFirst) {
            // No payment method is picked before this commit; per the comment above, WeChat is
            // tried and ends at the no-WeChat toast.
            click(pay.findViewById(R.id.pay_commit));
            waitFor("wechat", toastIs("亲，您还没安装微信"));
            click(pay.findViewById(R.id.pay_commit));
            waitFor("already started", dialogShows("您已发起过支付"));
            confirm(); // 继续支付 frees the started payment
            // Waits for the server to see the payment freed, then for the app's cancellation
            // toast, before paying again.
            waitFor("freed", new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return !Payments.isStarted(id);
                }
            });
            waitFor("cancelled", toastIs("取消成功"));
        }
        click(pay.findViewById(R.id.pay_alipay));
        // The next Alipay call succeeds, so the pay screen finishes.
        PayTask.payNextOrder();
        click(pay.findViewById(R.id.pay_commit));
        waitFor("paid", finished(pay));
        // Completes the card order on the server; returning its id tells callers which order it
        // was.
        Payments.pay(id);
        return id;
    }

    private String detailState(int id) throws Exception {
        // Opens the detail by order id. The wait on the service name assumes a booking of service
        // 1, which every caller uses.
        SharePrepareInfoActivity detail = Robolectric.buildActivity(SharePrepareInfoActivity.class,
                new Intent(app, SharePrepareInfoActivity.class).putExtra("orderId", id)).setup().get();
        waitFor("detail", shows(detail, "中医推拿"));
        return text(detail, R.id.share_prepare_info_state);
    }

    private void fillForm(TechnicianAuActivity form) {
        // The name carries the mobile's last four digits, so the centre can be checked against it.
        type(form, R.id.technician_au_name, "张明" + mobile.substring(7));
        type(form, R.id.technician_au_headlines, "110105199001011234");
        type(form, R.id.technician_au_mail, "zhangming@example.com");
        type(form, R.id.technician_au_mobile, mobile);
        type(form, R.id.technician_au_address, "光华路9号");
        click(form.findViewById(R.id.technician_au_city));
        // Accepts the city picker's first selection; the assert pins what that selection is.
        positive();
        assertEquals("北京市 北京市 东城区", text(form, R.id.technician_au_city));
    }

    /** Asks for an SMS code from the form and types in the new one. */
    private void smsCode(TechnicianAuActivity form) throws Exception {
        // The previous code, possibly null, is kept so the wait detects a newly sent code even
        // after an earlier request.
        final String before = StubServer.smsCode(mobile);
        click(form.findViewById(R.id.technician_au_send_code));
        waitFor("sms", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Re-reads the code on each check and needs it both present and different from
                // before.
                return StubServer.smsCode(mobile) != null && !StubServer.smsCode(mobile).equals(before);
            }
        });
        type(form, R.id.technician_au_code, StubServer.smsCode(mobile));
    }

    /** Picks a picture from the gallery for the form's image view. */
    private void picture(TechnicianAuActivity form, int imageView) throws Exception {
        click(form.findViewById(imageView));
        // The image view opens a chooser dialog; the gallery entry is picked by its exact text.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "图库");
        Intent pick = shadowOf(form).getNextStartedActivity();
        // A small file is written to the app's cache dir, so the picked path points to a real
        // file.
        File file = File.createTempFile("picture", ".png", app.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(new LocalMedia(file.getPath()));
        // The picker's result is handed to the form the way the picker library would return it, as
        // a picture_result list of LocalMedia.
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("picture_result", picked));
    }

    private CashWithdrawalActivity withdraw(TechnicianIncomeActivity income, String amount) {
        // Every withdrawal starts from the income screen's cash button, so the caller's income
        // screen must still be open.
        click(income.findViewById(R.id.technicina_income_cash));
        CashWithdrawalActivity cash = next(CashWithdrawalActivity.class);
        type(cash, R.id.cash_number, amount);
        click(cash.findViewById(R.id.cash_commit));
        // Returned so callers can check whether the screen finished or stayed open after a
        // refusal.
        return cash;
    }

    private static String today() {
        // Uses the default time zone and the yyyy-MM-dd form that booking times are shown in, such
        // as "2024-05-06 10:00".
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /** The page of a tab screen at the position, shown. */
    private static View page(FragmentActivity screen, int position) {
        ((ViewPager) screen.findViewById(R.id.tab_viewPager)).setCurrentItem(position, false);
        idle();
        // The tag is the one FragmentPagerAdapter gives its fragments; this returns null until
        // idle has attached the page.
        return screen.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.tab_viewPager + ":" + position).getView();
    }

    private static Callable<Boolean> finished(final Activity activity) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // True once the screen has called finish, which these tests treat as the flow's
                // success.
                return activity.isFinishing();
            }
        };
    }

    private static Callable<Boolean> shows(final Activity activity, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Searches the text of the whole window, not one list.
                return texts(activity.getWindow().getDecorView()).toString().contains(text);
            }
        };
    }

    private static Callable<Boolean> lacks(final View view, final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The opposite of waitRow's check; used to wait until a row is gone after a
                // reload.
                return !texts(view).toString().contains(text);
            }
        };
    }

    private static Callable<Boolean> toastIs(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Compares the latest toast exactly; until any toast has been shown the condition
                // stays false.
                return text.equals(toast());
            }
        };
    }

    private static Callable<Boolean> dialogShows(final String text) {
        return new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Checks for null first, because no dialog may have been shown yet. The text must
                // be in a dialog still on screen.
                return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                        && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains(text);
            }
        };
    }

    /** A tap; ButterKnife takes the next one only after the main looper has run. */
    private static void click(View view) {
        // Running the main looper after each tap also delivers results posted on it before the
        // next step.
        view.performClick();
        idle();
    }

    /** Confirms the picker dialog shown last. */
    private static void positive() {
        // Assumes the latest dialog is a support AlertDialog, as the date and city pickers are;
        // any other type fails the cast.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Answers the app's own dialog shown last with its right-hand button. */
    private static void confirm() {
        // dialog_right belongs to the app's own dialog layout; the tests use it for confirm and
        // continue actions.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_right));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the position of the first entry containing the part, or -1 when none does.
     */
    private static int indexOf(List<String> texts, String part) {
        for (int i = 0; i < texts.size(); i++) {
            if (texts.get(i).contains(part)) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until a row of a list under the view shows the text, and returns that row. */
    private static View waitRow(final View root, final String text) throws Exception {
        // The wait covers all text under the root; the row is then resolved from the same tree.
        waitFor(text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(root).toString().contains(text);
            }
        });
        return row(root, text);
    }

    /** The row of a list under the view that shows the text. */
    private static View row(View root, String text) {
        // The first TextView containing the text, in depth-first order, decides the row.
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView view : all) {
            if (view.getText().toString().contains(text)) {
                View row = view;
                // Climbs to the child of the nearest RecyclerView, which is the item view. The
                // text must therefore sit inside a list item.
                while (!(row.getParent() instanceof RecyclerView)) {
                    row = (View) row.getParent();
                }
                return row;
            }
        }
        // The message lists every text under the root, to show what was there instead.
        throw new AssertionError("no row with " + text + " in " + texts(root));
    }

    private static void clickText(View root, String text) {
        List<TextView> all = new ArrayList<>();
        collect(root, TextView.class, all);
        for (TextView view : all) {
            // Matches the whole text, unlike row, so a menu entry is not confused with a longer
            // label.
            if (view.getText().toString().equals(text)) {
                click(view);
                return;
            }
        }
        throw new AssertionError("no " + text + " in " + texts(root));
    }

    /**
     * Depth-first and parents before children, so the list follows the order of the views on
     * screen.
     */
    private static <V extends View> void collect(View view, Class<V> type, List<V> into) {
        if (type.isInstance(view)) {
            into.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, into);
            }
        }
    }
}
