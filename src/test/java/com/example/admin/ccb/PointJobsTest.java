/*
 * Drives the points tab, point cabinet, transfers, appreciation records, lucky guess, treasure
 * chest and member card under Robolectric against StubServer. Each test seeds its users and points
 * on the server's User objects and then checks both the screen texts and the balances on those
 * objects. member() makes and logs in a fresh user with a unique mobile from the static serial, so
 * no two tests share an account. shows() waits until given texts appear anywhere in an activity's
 * window, and tap() clicks the nearest ancestor of a text that has a click listener. Balances are
 * read from the same User object passed to addUser, so each screen action is checked by its effect
 * on user.point.
 */
package com.example.admin.ccb;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.activity.AppreciationRecordActivity;
import com.example.admin.ccb.activity.LuckBuyActivity;
import com.example.admin.ccb.activity.LuckyActivity;
import com.example.admin.ccb.activity.PointCabinetActivity;
import com.example.admin.ccb.activity.RichWinningRecordActivity;
import com.example.admin.ccb.activity.TransferPointsActivity;
import com.example.admin.ccb.activity.TransferRecordActivity;
import com.example.admin.ccb.activity.TreasureChestActivity;
import com.example.admin.ccb.activity.VipCardActivity;
import com.example.admin.ccb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.Payments;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points jobs: the points tab, point cabinet, transfers, appreciation records, lucky
 * guess, treasure chest and member card, against the stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class PointJobsTest extends TestSupport {

    /**
     * Counts the members made in this JVM. It is raised before use, so the first mobile is
     * 17760000001 and the first name 王1.
     */
    private static int serial;

    /** A fresh member with the given points (real name checked, or not), logged in. */
    private static User member(double points, boolean realName) throws Exception {
        User user = new User();
        user.mobile = String.format("1776%07d", ++serial);
        user.pwd = "e99a18c428cb38d5f260853678922e03"; // abc123
        user.userName = user.realName = "王" + serial;
        user.ifRealname = realName ? "Y" : "N";
        StubServer.addUser(user);
        // A member with zero points gets no opening entry at all, so their records start empty.
        if (points > 0) {
            // The opening grant goes through changePoint with type "01" and the reason the cabinet
            // later lists as an income.
            user.changePoint(points, "01", "注册赠送");
        }
        logIn(user.mobile, "abc123");
        return user;
    }

    private static MainActivity pointsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_point).performClick();
        return main;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setClass points the given intent, with its extras, at the activity type before the
        // activity is built.
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    /** Waits until the screen shows every one of the texts. */
    private static void shows(final Activity activity, final String... expected) throws Exception {
        try {
            waitFor(Arrays.toString(expected), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(expected));
                }
            });
        } catch (AssertionError e) {
            // On a timeout, every text shown is added to the failure message so that a mismatch
            // can be read.
            throw new AssertionError(e.getMessage() + ", shown: " + texts(activity.getWindow().getDecorView()));
        }
    }

    /** Chooses the row of the digit spinner once the form is laid out, as a user picks it. */
    private static void digits(Activity lucky, int row) {
        // The idle before lets the spinner lay out. setSelection without animation picks the row,
        // and the idle after lets the selection callback update the hint and the cost.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        ((Spinner) lucky.findViewById(R.id.digit)).setSelection(row, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts; an earlier toast with the same text does not
                // satisfy the wait.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static void waitForFinish(final Activity activity) throws Exception {
        waitFor(activity + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** Taps the shown text: the nearest view that listens for clicks, as a finger does. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs from the text to the first ancestor that listens for clicks, since labels inside
        // a clickable row have no listener of their own.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    /**
     * Unlike the goods tests' find, this one returns null when no text matches.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Flings the list to its end as often as it takes to show the rows, then once more. */
    private static void loadsAll(Activity activity, final int rows) throws Exception {
        final SwipeMenuRecyclerView list = activity.findViewById(R.id.recyclerView);
        final BaseQuickAdapter adapter = (BaseQuickAdapter) list.getOriginAdapter();
        Callable<Boolean> fling = new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The position comes from the list's own adapter, which wraps the goods adapter,
                // while the row count is taken from the goods adapter's data.
                list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
                return adapter.getData().size() == rows;
            }
        };
        // Repeats the fling until the adapter holds exactly the number of rows. One more fling and
        // a settle then check that no further page adds rows past the total.
        waitFor(rows + " rows", fling);
        fling.call();
        settle();
        assertEquals(rows, adapter.getData().size());
    }

    /** What a request of the app would do, for setting up data without the screens. */
    private static void post(User user, String path, String... form) throws Exception {
        // The form starts with the user's token from StubServer.login, then takes names and values
        // in turn from form.
        FormBody.Builder body = new FormBody.Builder().add("tokenId", StubServer.login(user));
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // The server base URL comes from the system property ccb.server; the response is closed
        // without being read.
        new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ccb.server") + path)
                .post(body.build()).build()).execute().close();
    }

    @Test
    public void pointsTabShowsPointsAndLeadsToLuckyGuess() throws Exception {
        User user = member(500, true);
        MainActivity main = pointsTab();
        // The treasure number is 100000 plus the user's id, so a user with id 7 shows 财宝库号：100007.
        shows(main, "积分：500.0", "财宝库号：" + (100000 + user.id), "游客", "幸运猜", "20250104期", "待开奖", "您本期没有购买");
        assertEquals(main.findViewById(R.id.frag_point_list).getWidth(), main.findViewById(R.id.frag_point_info).getWidth()); // the card spans the list
        tap(main, "幸运猜");
        // The lucky screen gets the balance as the double extra "point".
        assertEquals(500, next(LuckyActivity.class).getIntent().getDoubleExtra("point", 0), 0);
    }

    @Test
    public void pointsTabAsksForTheRealNameCheckFirst() throws Exception {
        member(100, false);
        final MainActivity main = pointsTab();
        waitFor("the dialog", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Requiring dialog_right keeps an earlier dialog without that button from ending
                // the wait.
                return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.dialog_right) != null;
            }
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.dialog_msg)).getText().toString().contains("实名认证"));
        dialog.findViewById(R.id.dialog_right).performClick();
        idle();
        // The right-hand dialog button switches the bottom tabs to the mine tab for the real-name
        // check.
        assertEquals(R.id.main_tab_mine, ((RadioGroup) main.findViewById(R.id.main_tab)).getCheckedRadioButtonId());
    }

    @Test
    public void pointCabinetListsThePointAccount() throws Exception {
        User user = member(500, true);
        user.changePoint(-120, "03", "商城消费");
        MainActivity main = pointsTab();
        // 500 granted minus 120 spent leaves 380.
        shows(main, "积分：380.0");
        tap(main, "积分：380.0");
        PointCabinetActivity cabinet = next(PointCabinetActivity.class);
        shows(cabinet, "积分柜", "积分转让", "升值记录", "商城消费", "支出 120.0积分", "余额：380.0积分",
                "注册赠送", "收入 500.0积分", "余额：500.0积分");
    }

    @Test
    public void transferPointsThenSeeTheRecord() throws Exception {
        User to = member(0, true);
        User user = member(500, true);
        PointCabinetActivity cabinet = open(PointCabinetActivity.class, new Intent());
        shows(cabinet, "积分转让");
        tap(cabinet, "积分转让");
        TransferPointsActivity transfer = next(TransferPointsActivity.class);
        type(transfer, R.id.phone, to.mobile);
        type(transfer, R.id.card_number, to.cardNumber);
        type(transfer, R.id.user_point, "200");
        type(transfer, R.id.full_name, to.realName);
        transfer.findViewById(R.id.getcode).performClick();
        waitForToast("发送验证码成功");
        // The code goes to the recipient's mobile, so it is read back for that number.
        type(transfer, R.id.code, StubServer.smsCode(to.mobile));
        transfer.findViewById(R.id.next).performClick();
        waitForFinish(transfer);
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        // 500 minus the 200 transferred leaves 300, and the recipient goes from 0 to 200.
        assertEquals(300, user.point, 0);
        assertEquals(200, to.point, 0);
        // A newly built transfer screen is used, because the first one has finished.
        transfer = open(TransferPointsActivity.class, new Intent());
        tap(transfer, "转让记录");
        shows(next(TransferRecordActivity.class), to.realName + "  " + to.mobile, "会员卡号：" + to.cardNumber, "200.0积分", "已到账");
    }

    @Test
    public void appreciationRecordsListThePointsGained() throws Exception {
        User user = member(500, true);
        user.changePoint(-100, "03", "商城消费");
        user.changePoint(30, "02", "购物返积分");
        PointCabinetActivity cabinet = open(PointCabinetActivity.class, new Intent());
        shows(cabinet, "升值记录");
        tap(cabinet, "升值记录");
        AppreciationRecordActivity records = next(AppreciationRecordActivity.class);
        // Only gains are listed, each with the balance after it: 500 - 100 + 30 = 430 after the
        // shopping refund.
        shows(records, "购物返积分", "30.0积分", "余额：430.0积分", "注册赠送", "500.0积分");
        // The spending entry must not appear among the appreciation records.
        assertFalse(texts(records.getWindow().getDecorView()).contains("商城消费"));
    }

    @Test
    public void luckyGuessBetFromThePointsTab() throws Exception {
        User user = member(500, true);
        MainActivity main = pointsTab();
        shows(main, "幸运猜");
        tap(main, "幸运猜");
        // The intent started by the tap is built into a controller so that the screen can be
        // resumed after the bet.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LuckyActivity> controller = Robolectric.buildActivity(LuckyActivity.class, intent).setup();
        LuckyActivity lucky = controller.get();
        shows(lucky, "20250104期", "20250103期", "581", "207", "639");
        digits(lucky, 2);
        type(lucky, R.id.number, "058");
        type(lucky, R.id.multiple, "2");
        // Row 2 sets three digits at 50 points per multiple, so a multiple of 2 costs 100.
        shows(lucky, "共需100积分");
        lucky.findViewById(R.id.buy).performClick();
        LuckBuyActivity buy = next(LuckBuyActivity.class);
        shows(buy, "期数：20250104期", "购买号码：058", "购买倍数：2", "共需：100积分", "可用积分：500.0积分");
        buy.findViewById(R.id.lucky_buy_commit).performClick();
        waitForFinish(buy);
        // The 100 points leave the server balance: 500 - 100 = 400.
        assertEquals(400, user.point, 0);
        // After the resume the current period shows the bet, its cost and its pending state.
        controller.pause().resume();
        shows(lucky, "号码：058  ×2", "花费100积分", "待开奖  0积分");
    }

    @Test
    public void treasureChestAndTheMembersWinnings() throws Exception {
        logIn(SEED_MOBILE, "abc123");
        TreasureChestActivity chest = open(TreasureChestActivity.class, new Intent().putExtra("treasureNo", "100001"));
        shows(chest, "202027期", "您的财库号：100001", "未开奖", "202026期", "纳斯达克指数：300.954", "中奖号码：100002");
        tap(chest, "中奖记录");
        RichWinningRecordActivity winnings = next(RichWinningRecordActivity.class);
        shows(winnings, "202025", "12,03,33,26,08,19,40", "三期");
        // The winnings list shows 202025 but not 202026, which the chest screen showed as a past
        // period.
        assertFalse(texts(winnings.getWindow().getDecorView()).contains("202026"));
    }

    @Test
    public void memberCardActivatesOnlyOncePaid() throws Exception {
        User user = member(0, true);
        MainActivity main = pointsTab();
        shows(main, "游客");
        // the mine tab opens the card screen (激活 or 续费, by what userCenter tells of the user)
        main.findViewById(R.id.main_tab_mine).performClick();
        VipCardActivity vip = open(VipCardActivity.class, new Intent());
        shows(vip, "银卡会员", "￥99/年", "金卡会员", "￥399/年");
        tap(vip, "银卡会员");
        vip.findViewById(R.id.vip_card_commit).performClick();
        // No WeChat app is installed under test, so the toast appears while the user stays at
        // start state "00".
        waitForToast("亲，您还没安装微信");
        assertEquals("00", user.startState);
        // nextOrderId gives the id that comes next; counting down to the first started order finds
        // the order this payment created.
        int orderId = Payments.nextOrderId();
        while (!Payments.isStarted(orderId)) {
            orderId--;
        }
        // Marks the order paid on the server before the app hears of the payment.
        Payments.pay(orderId);
        PayResp paid = new PayResp();
        paid.errCode = 0;
        paid.extData = "VipCardPay";
        // Hands the entry activity the response WeChat would deliver: errCode 0 for success and
        // the extData tag VipCardPay.
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
        idle();
        assertTrue(vip.isFinishing());
        // The card is active only once both the server payment and the success response have
        // arrived.
        assertEquals("01", user.startState);
        assertEquals("银卡会员", user.vipGradeMc);
        main.findViewById(R.id.main_tab_point).performClick();
        shows(main, "银卡会员");
    }

    @Test
    public void transferAboveTheBalanceIsRefused() throws Exception {
        User to = member(0, true);
        User user = member(100, true);
        TransferPointsActivity transfer = open(TransferPointsActivity.class, new Intent());
        type(transfer, R.id.phone, to.mobile);
        type(transfer, R.id.card_number, to.cardNumber);
        type(transfer, R.id.user_point, "150");
        type(transfer, R.id.full_name, to.realName);
        // Asks the server for the SMS code directly instead of tapping the get-code button.
        StubServer.sendSms(to.mobile);
        type(transfer, R.id.code, StubServer.smsCode(to.mobile));
        transfer.findViewById(R.id.next).performClick();
        // 150 is above the balance of 100, so the server refuses and both balances stay the same.
        waitForToast("积分不足");
        assertFalse(transfer.isFinishing());
        assertEquals(100, user.point, 0);
        assertEquals(0, to.point, 0);
    }

    /**
     * Two digits cost 10 points per multiple and three digits cost 50, so a multiple of 3 costs 30
     * or 150. The cost follows the digit row back and forth.
     */
    @Test
    public void betCostFollowsDigitsAndMultiple() throws Exception {
        User user = member(500, true);
        LuckyActivity lucky = open(LuckyActivity.class, new Intent().putExtra("point", 500.0));
        shows(lucky, "20250104期");
        EditText number = lucky.findViewById(R.id.number);
        digits(lucky, 1);
        type(lucky, R.id.multiple, "3");
        shows(lucky, "共需30积分");
        assertEquals("输入2位购买号码", number.getHint().toString());
        digits(lucky, 2);
        shows(lucky, "共需150积分");
        assertEquals("输入3位购买号码", number.getHint().toString());
        digits(lucky, 1);
        shows(lucky, "共需30积分");
        // a look at the choices, closed again without another pick
        lucky.findViewById(R.id.digit).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().dismiss();
        type(lucky, R.id.number, "12");
        lucky.findViewById(R.id.buy).performClick();
        LuckBuyActivity buy = next(LuckBuyActivity.class);
        shows(buy, "共需：30积分");
        buy.findViewById(R.id.lucky_buy_commit).performClick();
        waitForFinish(buy);
        // 500 - 30 = 470.
        assertEquals(470, user.point, 0);
    }

    @Test
    public void betAboveThePointsIsRefused() throws Exception {
        User user = member(100, true);
        LuckyActivity lucky = open(LuckyActivity.class, new Intent().putExtra("point", 100.0));
        shows(lucky, "20250104期");
        digits(lucky, 2);
        type(lucky, R.id.number, "777");
        type(lucky, R.id.multiple, "3");
        // Three digits at a multiple of 3 would cost 150, above the 100 points, so the form shows
        // a toast and clears the multiple.
        assertEquals("积分不足", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(lucky, R.id.multiple));
        type(lucky, R.id.multiple, "12345678901"); // past an int
        assertEquals("", text(lucky, R.id.multiple));
        // the form still counts the 100 points it opened with; the server has the last word
        type(lucky, R.id.multiple, "2");
        lucky.findViewById(R.id.buy).performClick();
        LuckBuyActivity buy = next(LuckBuyActivity.class);
        buy.findViewById(R.id.lucky_buy_commit).performClick();
        waitForFinish(buy);
        // After the 100-point bet the balance is 0, and a multiple of 1 at three digits asks for
        // 50 more.
        type(lucky, R.id.multiple, "1");
        lucky.findViewById(R.id.buy).performClick();
        buy = next(LuckBuyActivity.class);
        buy.findViewById(R.id.lucky_buy_commit).performClick();
        waitForToast("积分不足");
        assertFalse(buy.isFinishing());
        // The refused second bet leaves the balance at 0 and keeps the buy screen open.
        assertEquals(0, user.point, 0);
    }

    /**
     * On a short screen, both record lists must page through all 21 entries.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void recordListsLoadEveryPage() throws Exception {
        User to = member(0, true);
        User user = member(100, true);
        for (int i = 0; i < 20; i++) {
            // Twenty gains plus the opening grant make 21 appreciation records.
            user.changePoint(1, "02", "签到奖励");
        }
        // Twenty-one transfers of 1 point each make 21 transfer records, and the balance ends at
        // 100 + 20 - 21 = 99.
        for (int i = 0; i < 21; i++) {
            StubServer.sendSms(to.mobile);
            post(user, "/bingo/api/verify/point/bgMakeOverIntegral.htm", "mobile", to.mobile, "cardNumber", to.cardNumber,
                    "makePoints", "1", "realName", to.realName, "messageCode", StubServer.smsCode(to.mobile));
        }
        assertEquals(99, user.point, 0);
        loadsAll(open(TransferRecordActivity.class, new Intent()), 21);
        loadsAll(open(AppreciationRecordActivity.class, new Intent()), 21);
    }
}
