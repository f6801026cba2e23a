/*
 * Robolectric tests drive the cart, checkout, address book, payment, order centre, order detail
 * and evaluation screens, then check the rules behind them. Screens are worked by their visible
 * text: shows waits for texts, tap and tapIn click the nearest clickable view or a view in a list
 * row, and dialog presses a button in the latest dialog. Server state is set up and read with
 * post, which sends forms to the API with a token from StubServer.login, and with the Goods,
 * Orders and Payments helpers; order() boils an order down to state, sum and points. started and
 * open take each started intent once, in order, as the app sends them. The tall screen qualifier
 * lets lists lay out every row, except in the test that pages.
 */
package com.example.admin.ccb;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.admin.ccb.activity.CommodityDetailsActivity;
import com.example.admin.ccb.activity.GoodsEvaluateActivity;
import com.example.admin.ccb.activity.GoodsOrderPayActivity;
import com.example.admin.ccb.activity.HtmlActivity;
import com.example.admin.ccb.activity.MyAddAddressActivity;
import com.example.admin.ccb.activity.MyAddressActivity;
import com.example.admin.ccb.activity.RealNameActivty;
import com.example.admin.ccb.activity.ShoppingCarCommitActivty;
import com.example.admin.ccb.activity.ShoppingCartActivity;
import com.example.admin.ccb.activity.ShoppingOrderActivity;
import com.example.admin.ccb.activity.ShoppingOrderInfoActivity;
import com.example.admin.ccb.activity.ShoppingOrderSuccessActivity;
import com.example.admin.ccb.bean.BgVipOrderGoodsVoBean;
import com.example.admin.ccb.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelectorActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.Goods;
import stubserver.Orders;
import stubserver.Payments;
import stubserver.StubServer;
import stubserver.User;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart and order jobs: cart, checkout, addresses, payment, order centre, order detail and
 * evaluation, against the stand-in server; then the rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2400dp")
public class CartOrderJobsTest extends TestSupport {

    /**
     * Seeded from the clock and raised by one before use in shopper, so each shopper gets a new
     * number.
     */
    private static int serial = (int) (System.nanoTime() % 100000);

    @Test
    public void cartChecksRowsForALiveTotalChangesQuantityDeletesAndGoesToCheckout() throws Exception {
        // No points, real name checked, and no address, since the cart does not need one.
        User user = shopper(0, true, null);
        // The server keeps cart rows in the order added: goods 2, 5, 11.
        addToCart(user, 2, 5, 11);
        ShoppingCartActivity cart = cart(2);
        View list = cart.findViewById(R.id.shoppingcar__list);
        // The gift box row shows its money price with the points it costs.
        shows(cart, "宁夏枸杞 500g", "菊花养生茶", "定制保健品礼盒", "￥299.0+100积分");
        tapIn(list, "菊花养生茶", R.id.cart_item_check);
        // Only checked rows count: one tea at 39.0.
        assertEquals("￥ 39.0", text(cart, R.id.tv_total_price));
        tapIn(list, "菊花养生茶", R.id.cart_item_add);
        shows(cart, "￥ 78.0");
        // Adding is saved on the server: the second row, goods 5, now holds 2.
        assertEquals(2, Goods.cart(user).get(1).goodsNum);
        tapIn(list, "定制保健品礼盒", R.id.cart_item_check);
        // Checking the gift box adds 299.0 and its 100 points: 78 + 299 = 377.
        assertEquals("￥ 377.0+100积分", text(cart, R.id.tv_total_price));
        tapIn(list, "宁夏枸杞 500g", R.id.cart_item_delete);
        waitFor(list, "宁夏枸杞 500g", false);
        // The deleted row is gone on the server too, leaving two.
        assertEquals(2, Goods.cart(user).size());
        tap(cart, "去付款");
        // Checkout gets the checked rows as goods id and number, in list order.
        assertEquals("[{\"goodsManageId\":5,\"goodsNum\":2},{\"goodsManageId\":11,\"goodsNum\":1}]",
                new Gson().toJson(started(ShoppingCarCommitActivty.class).getSerializableExtra("list")));
    }

    @Test
    public void checkoutShowsSumsFreightTaxAndPointsAndPlacesTheOrder() throws Exception {
        // 500 points to spend and a Shanghai default address for the freight.
        User user = shopper(500, true, "上海市");
        ShoppingCarCommitActivty checkout = buyNow(3);
        // One of goods 3: 139.0, freight 8.0, tax 139 x 0.091 = 12.649, shown as 12.65, total
        // 159.65.
        shows(checkout, "澳洲复合维生素", "￥ 139.0", "+￥8.0", "+￥12.65", "0.091", "￥ 159.65", "我的积分：500.0");
        tap(checkout, "使用积分抵扣");
        type(checkout, R.id.car_commit_goods_jifennum, "10");
        // 10 points take 10.0 off: 159.65 - 10 = 149.65.
        shows(checkout, "-￥10.0", "149.65");
        tapIn(checkout.findViewById(R.id.shoppingcar_commit_list), "澳洲复合维生素", R.id.cart_item_add);
        // Two pieces: 278.0, tax 278 x 0.091 = 25.298, shown 25.3; freight stays 8.0, so 278 + 8 +
        // 25.3 - 10 = 301.3.
        shows(checkout, "共2件商品  小计：", "￥ 278.0", "+￥25.3", "-￥10.0", "301.3");
        tap(checkout, "去付款");
        GoodsOrderPayActivity pay = open(GoodsOrderPayActivity.class);
        // The pay screen shows the sum, the points held and the points used.
        shows(pay, "￥301.3", "500.0", "10.0");
        assertEquals("{orderState=00, sumMoney=301.3, sumUsePoint=10}", order(user, pay.getIntent().getIntExtra("orderId", 0)));
        // The points are taken when the order is placed, before paying: 500 - 10.
        assertEquals(490, user.point, 0);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(checkout); // closed: its receiver goes
        for (BroadcastReceiver receiver : app().getReceiversForIntent(new Intent("wxPay"))) {
            // After destroy, no receiver for the wxPay action may still be the checkout's
            // LocationReceiver.
            assertFalse(receiver instanceof ShoppingCarCommitActivty.LocationReceiver);
        }
    }

    @Test
    public void addressesAreAddedEditedDeletedAndPickedForTheCheckout() throws Exception {
        // Shanghai default address 赵六, so the book starts with one row.
        User user = shopper(0, true, "上海市");
        mine().findViewById(R.id.frag_mine_address).performClick();
        // A controller is kept so the book can be paused and resumed, which reloads its list.
        ActivityController<MyAddressActivity> book = controller(MyAddressActivity.class);
        View list = book.get().findViewById(R.id.address_list);
        // Province, city, empty area and street are joined without spaces.
        shows(book.get(), "赵六", "上海市市辖区幸福路1号", "默认");
        tap(book.get(), "新增收货地址");
        MyAddAddressActivity add = open(MyAddAddressActivity.class);
        type(add, R.id.address_receiver_name, "钱七");
        type(add, R.id.address_receiver_mobile, "13712345678");
        type(add, R.id.address_receiver_address, "长安街2号");
        add.findViewById(R.id.address_region).performClick();
        // Confirms the region picker as it opens; the result reads 北京市北京市东城区 below.
        dialog("确定");
        tap(add, "保存");
        finished(add);
        book.pause().resume();
        shows(book.get(), "钱七", "北京市北京市东城区长安街2号");
        // The edit opens the same form; only the name changes.
        tapIn(list, "钱七", R.id.address_edit);
        add = open(MyAddAddressActivity.class);
        type(add, R.id.address_receiver_name, "孙八");
        tap(add, "保存");
        finished(add);
        book.pause().resume();
        waitFor(list, "孙八", true);
        // Deleting asks first; the row leaves only after 确定.
        tapIn(list, "赵六", R.id.address_delete);
        dialog("确定");
        waitFor(list, "赵六", false);
        // The server keeps just the edited address.
        assertEquals(Arrays.asList("孙八"), names(user));
        // Added on the server as default, so the checkout below picks it.
        post(user, "address/saveBgShopAddress", "receiverName", "周九", "receiverMobile", "13612345678", "province", "江苏省",
                "city", "南京市", "area", "玄武区", "receiverAddress", "中山路3号", "isDefault", "Y");
        ShoppingCarCommitActivty checkout = buyNow(6);
        // Freight for goods 6 to Jiangsu is 20.0.
        shows(checkout, "周九", "江苏省南京市玄武区中山路3号", "+￥20.0");
        // Tapping the address starts the book in pick mode, titled 选择收货地址.
        tap(checkout, "周九");
        Intent pick = started(MyAddressActivity.class);
        MyAddressActivity picker = Robolectric.buildActivity(MyAddressActivity.class, pick).setup().get();
        shows(picker, "选择收货地址", "孙八");
        tap(picker, "孙八");
        // The book's result goes back through the same request, so the checkout switches address
        // and freight, now 32.0.
        shadowOf(checkout).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        shows(checkout, "孙八", "北京市北京市东城区长安街2号", "+￥32.0");
    }

    @Test
    public void payScreenPaysWithAlipayOrWeChatAndStaysUnpaidUntilPaid() throws Exception {
        // Real name checked, since paying asks for it otherwise; see
        // payingAsksForTheRealNameCheckFirst.
        User user = shopper(0, true, "浙江省");
        int id = placed(user, 5, 2);
        GoodsOrderPayActivity pay = payScreen(id);
        shows(pay, "￥86.0");
        tap(pay, "支付宝");
        tap(pay, "立即支付");
        // Without PayTask.payNextOrder, which successLeadsToTheOrderDetailOrHome calls first, the
        // Alipay attempt ends in 支付失败.
        waitForToast("支付失败");
        tap(pay, "立即支付");
        // The second attempt is answered with 继续支付 in the dialog; the test then waits for the
        // payment to be released and for 取消成功.
        dialog("继续支付");
        freed(id);
        waitForToast("取消成功");
        tap(pay, "微信支付");
        tap(pay, "立即支付");
        waitForToast("亲，您还没安装微信");
        // The WeChat request reaches the server before the app finds WeChat missing, yet the order
        // stays unpaid in state 00.
        assertTrue(Payments.isStarted(id));
        assertEquals("{orderState=00, sumMoney=86.0, sumUsePoint=0}", order(user, id));
    }

    @Test
    public void weChatResultIsRelayedToThePayScreen() throws Exception {
        User user = shopper(0, true, "浙江省");
        int id = placed(user, 5, 1);
        GoodsOrderPayActivity pay = payScreen(id);
        // WeChat is the method chosen here without tapping it.
        tap(pay, "立即支付");
        startedPayment(id);
        // errCode -2 from WeChat must release the payment on the server.
        weChatAnswers(-2);
        freed(id);
        tap(pay, "立即支付");
        startedPayment(id);
        // The server is paid first, so errCode 0 leads to the success screen.
        Payments.pay(id);
        weChatAnswers(0);
        assertEquals(id, open(ShoppingOrderSuccessActivity.class).getIntent().getIntExtra("orderId", 0));
        assertTrue(pay.isFinishing());
        // Paid: state 01.
        assertEquals("{orderState=01, sumMoney=47.0, sumUsePoint=0}", order(user, id));
    }

    @Test
    public void successLeadsToTheOrderDetailOrHome() throws Exception {
        User user = shopper(0, true, "浙江省");
        int id = placed(user, 2, 1);
        GoodsOrderPayActivity pay = payScreen(id);
        // Makes the next Alipay call succeed, unlike the first attempt in the pay test.
        PayTask.payNextOrder();
        tap(pay, "支付宝");
        tap(pay, "立即支付");
        startedPayment(id);
        Payments.pay(id);
        ShoppingOrderSuccessActivity success = open(ShoppingOrderSuccessActivity.class);
        tap(success, "查看订单");
        // The detail of a paid order waits for shipping.
        shows(open(ShoppingOrderInfoActivity.class), "等待商家发货", "总金额：￥67.0");
        // The first success screen was left for the detail, so a new one is built from the same
        // intent to try 返回首页.
        success = Robolectric.buildActivity(ShoppingOrderSuccessActivity.class, success.getIntent()).setup().get();
        tap(success, "返回首页");
        open(MainActivity.class);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void orderCentreListsPagesAndLeadsToLogisticsEvaluationAndDetail() throws Exception {
        User user = shopper(0, true, "江苏省");
        // Goods 1 paid and shipped, so it lands in the receiving tab.
        int shipped = placed(user, 1, 1);
        paid(user, shipped);
        Orders.ship(shipped);
        // Ten unpaid orders more, eleven in all: one full page of 10 and one more.
        for (int i = 0; i < 10; i++) {
            placed(user, 2, 1);
        }
        mine().findViewById(R.id.frag_mine_order).performClick();
        ShoppingOrderActivity centre = open(ShoppingOrderActivity.class);
        SwipeMenuRecyclerView all = tab(centre, 0);
        waitFor(all, "宁夏枸杞 500g", true);
        assertEquals(10, rows(all).size());
        // Scrolls to the last loaded row; the 2 seconds let the scroll finish and the load-more
        // request go out.
        all.smoothScrollToPosition(all.getLayoutManager().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        waitFor("page 2", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return rows(all).size() == 11;
            }
        });
        // Tab 3 lists orders that were shipped and are waiting to be received.
        SwipeMenuRecyclerView receiving = tab(centre, 3);
        waitFor(receiving, "乳清蛋白粉 900g", true);
        assertEquals(Arrays.asList("待收货"), texts(receiving, R.id.order_item_state));
        tapIn(receiving, "乳清蛋白粉 900g", R.id.shopping_order_action2);
        String logistics = get(started(HtmlActivity.class).getStringExtra("url"));
        // The waybill is SF plus 100000000 + order id: order 42 gives SF100000042.
        assertTrue(logistics, logistics.contains("顺丰速运 运单号：SF" + (100000000 + shipped)) && logistics.contains("发往江苏省市辖区"));
        // Tapping the goods opens the detail with the order id as the id extra.
        tapIn(receiving, "乳清蛋白粉 900g", R.id.shopping_order_goods);
        assertEquals(shipped, started(ShoppingOrderInfoActivity.class).getIntExtra("id", 0));
        // State 03 on the server puts the order in tab 4, to be evaluated.
        post(user, "bgVipOrder/updateOrderState", "id", String.valueOf(shipped), "orderState", "03");
        SwipeMenuRecyclerView toEvaluate = tab(centre, 4);
        waitFor(toEvaluate, "乳清蛋白粉 900g", true);
        tapIn(toEvaluate, "乳清蛋白粉 900g", R.id.shopping_order_action3);
        Intent evaluate = started(GoodsEvaluateActivity.class);
        assertEquals(shipped, evaluate.getIntExtra("orderId", 0));
        // The evaluation screen gets the order id and the order's goods as a list of beans.
        assertEquals("乳清蛋白粉 900g", ((BgVipOrderGoodsVoBean) ((List<?>) evaluate.getSerializableExtra("data")).get(0)).getGoodsName());
    }

    @Test
    public void orderDetailShowsTheOrderAndActsByItsState() throws Exception {
        User user = shopper(100, true, "上海市");
        // Goods 3 to Shanghai paying 13 points, left unpaid.
        int unpaid = Integer.parseInt(post(user, "bgVipOrder/saveBgVipOrder", "addressId", String.valueOf(user.defaultAddress().id),
                "payPoint", "13", "vipOrderGoods", "[{\"goodsManageId\":3,\"goodsNum\":1}]"));
        ShoppingOrderInfoActivity detail = detailOf(unpaid);
        // 139 + 8 + 12.65 - 13 = 146.65, with the 13 points listed on their own.
        shows(detail, "等待支付", "赵六", "上海市市辖区幸福路1号", "澳洲复合维生素", "￥8.0", "￥12.65", "13积分", "总金额：￥146.65", "共计1件商品：", "￥138.65");
        tap(detail, "去付款");
        Intent pay = started(GoodsOrderPayActivity.class);
        // The pay screen is given the sum and the points as doubles.
        assertEquals(146.65, pay.getDoubleExtra("price", 0), 0.001);
        assertEquals(13, pay.getDoubleExtra("usePoint", 0), 0);
        // Cancelling closes the detail, sets state 06 and returns the 13 points, back to 100.
        tap(detail, "取消订单");
        finished(detail);
        assertEquals("{orderState=06, sumMoney=146.65, sumUsePoint=13}", order(user, unpaid));
        assertEquals(100, user.point, 0);
        int shipped = placed(user, 1, 1);
        paid(user, shipped);
        Orders.ship(shipped);
        detail = detailOf(shipped);
        // Once shipped, the detail offers 确认收货.
        shows(detail, "商家已发货", "确认收货");
        tap(detail, "确认收货");
        // Receipt is confirmed through the dialog; the detail closes and reopens as completed.
        dialog("确认");
        finished(detail);
        detail = detailOf(shipped);
        shows(detail, "订单已完成");
        tap(detail, "评价");
        assertEquals(shipped, started(GoodsEvaluateActivity.class).getIntExtra("orderId", 0));
    }

    @Test
    public void evaluationUploadsPhotosAndPutsStarsAndTextOnTheGoodsPage() throws Exception {
        User user = shopper(0, true, "上海市");
        // Two goods in one order, 7 and 12, so one evaluation covers two rows.
        int id = Integer.parseInt(post(user, "bgVipOrder/saveBgVipOrder", "addressId", String.valueOf(user.defaultAddress().id),
                "vipOrderGoods", "[{\"goodsManageId\":7,\"goodsNum\":1},{\"goodsManageId\":12,\"goodsNum\":1}]"));
        paid(user, id);
        Orders.ship(id);
        // State 03 lets the detail offer 评价.
        post(user, "bgVipOrder/updateOrderState", "id", String.valueOf(id), "orderState", "03");
        tap(detailOf(id), "评价");
        GoodsEvaluateActivity evaluate = open(GoodsEvaluateActivity.class);
        View list = evaluate.findViewById(R.id.goods_evaluate_list);
        // The adapter's beans; photo() watches them for the uploaded picture.
        final List<BgVipOrderGoodsVoBean> goods = (List<BgVipOrderGoodsVoBean>) ((BaseQuickAdapter) ((RecyclerView) list).getAdapter()).getData();
        photo(evaluate, list, "德国红外体温计", goods.get(0));
        photo(evaluate, list, "定制按摩靠垫", goods.get(1));
        tapIn(list, "定制按摩靠垫", R.id.evaluate_img_close); // closed before submitting: not sent
        rate(list, "德国红外体温计", 5, "测温很快");
        tap(evaluate, "提交");
        // Rating only the first row is refused: every row needs text.
        waitForToast("请输入评价内容");
        rate(list, "定制按摩靠垫", 3, "一般");
        tap(evaluate, "提交");
        waitForToast("评价成功");
        // A sent evaluation sets state 05.
        assertTrue(order(user, id).startsWith("{orderState=05"));
        String page = get(System.getProperty("ccb.server") + "/h5/goodsComment.html?goodsManageId=7");
        // Goods 7's page shows five stars, the text and the uploaded picture.
        assertTrue(page, page.contains("★★★★★<p>测温很快</p><img src=\"" + goods.get(0).getUpLoadEvaluateImg().get(0)));
        // Goods 12's entry ends straight after the text, since its photo was closed before
        // sending.
        assertTrue(get(System.getProperty("ccb.server") + "/h5/goodsComment.html?goodsManageId=12").contains("★★★☆☆<p>一般</p></li>"));
    }

    // ---- the rules the jobs rest on ----

    @Test
    public void cartTotalCoversTheCheckedRowsOnly() throws Exception {
        // No address needed: this test never places the order.
        User user = shopper(0, true, null);
        addToCart(user, 1, 10, 11);
        ShoppingCartActivity cart = cart(1);
        View list = cart.findViewById(R.id.shoppingcar__list);
        shows(cart, "乳清蛋白粉 900g", "枸杞养生茶", "定制保健品礼盒");
        tap(cart, "去付款");
        // Nothing is checked at first, so paying is refused.
        waitForToast("请选择要付款的商品~");
        tap(cart, "全选");
        // All checked: 565.0 and the gift box's 100 points.
        assertEquals("￥ 565.0+100积分", text(cart, R.id.tv_total_price));
        tapIn(list, "乳清蛋白粉 900g", R.id.cart_item_check);
        // Unchecking the whey gives 397.0, so it counts 168.0.
        assertEquals("￥ 397.0+100积分", text(cart, R.id.tv_total_price));
        // 全选 with some rows unchecked checks all again; pressed when all are checked, it unchecks
        // all, giving 0.0.
        tap(cart, "全选");
        assertEquals("￥ 565.0+100积分", text(cart, R.id.tv_total_price));
        tap(cart, "全选");
        assertEquals("￥ 0.0", text(cart, R.id.tv_total_price));
        tapIn(list, "枸杞养生茶", R.id.cart_item_check);
        assertEquals("￥ 98.0", text(cart, R.id.tv_total_price));
        tap(cart, "全选");
        // Pulling reloads the rows unchecked, so the total and the all box go back to nothing.
        pull(cart.findViewById(R.id.shoppingcar_refresh_layout)); // the rows come back unchecked
        shows(cart, "￥ 0.0");
        assertFalse(((CheckBox) cart.findViewById(R.id.all_chekbox)).isChecked());
        tap(cart, "去付款");
        // Paying with nothing checked starts no screen, even after every request settles.
        settle();
        assertEquals(null, app().getNextStartedActivity());
    }

    @Test
    public void quantityStaysWithinTheGoodsLimits() throws Exception {
        User user = shopper(0, true, "上海市");
        addToCart(user, 10, 9);
        // Goods 10 was added before goods 9, so the tea row comes first.
        ShoppingCartActivity cart = cart(9);
        View list = cart.findViewById(R.id.shoppingcar__list);
        shows(cart, "枸杞养生茶", "多功能按摩椅");
        tapIn(list, "枸杞养生茶", R.id.cart_item_reduce);
        // The tea already sits at its lowest number here, 2, so reducing is refused.
        waitForToast("受不了了，宝贝不能再减少了哦~");
        tapIn(list, "多功能按摩椅", R.id.cart_item_add);
        waitFor("the second chair", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return texts(list, R.id.cart_item_num).equals(Arrays.asList("2", "2"));
            }
        });
        tapIn(list, "多功能按摩椅", R.id.cart_item_add);
        // The chair stops at 2: one more is refused by stock.
        waitForToast("亲，已达库存上限~");
        settle();
        // The server holds the numbers the screen shows: 2 and 2.
        assertEquals(Arrays.asList(2, 2), Arrays.asList(Goods.cart(user).get(0).goodsNum, Goods.cart(user).get(1).goodsNum));
        ShoppingCarCommitActivty checkout = buyNow(10);
        View goods = checkout.findViewById(R.id.shoppingcar_commit_list);
        // 立即购买 of goods 10 starts at its lowest number too: 2 for 98.0.
        shows(checkout, "共2件商品  小计：", "￥ 98.0");
        tapIn(goods, "枸杞养生茶", R.id.cart_item_reduce);
        waitForToast("受不了了，宝贝不能再减少了哦~");
        assertEquals(Arrays.asList("2"), texts(goods, R.id.cart_item_num));
    }

    @Test
    public void pointsTakeOffNoMoreThanTheGoodsAllow() throws Exception {
        // 500 points, more than goods 1 lets an order use.
        User user = shopper(500, true, "上海市");
        ShoppingCarCommitActivty checkout = buyNow(1);
        shows(checkout, "￥ 176.0");
        // The points field stays disabled until 使用积分抵扣 is checked.
        assertFalse(checkout.findViewById(R.id.car_commit_goods_jifennum).isEnabled());
        tap(checkout, "使用积分抵扣");
        type(checkout, R.id.car_commit_goods_jifennum, "50");
        waitForToast("输入积分超过使用限度");
        // 50 is cut to the 16 goods 1 allows: 176 - 16 = 160.0.
        shows(checkout, "16", "-￥16.0", "160.0");
        type(checkout, R.id.car_commit_goods_jifennum, ""); // emptied: no points
        assertEquals("176.0", text(checkout, R.id.tv_total_price));
        tap(checkout, "去付款");
        GoodsOrderPayActivity pay = open(GoodsOrderPayActivity.class);
        // Emptied, the field sends no points, so the order uses 0 and the points stay at 500.
        assertEquals("{orderState=00, sumMoney=176.0, sumUsePoint=0}", order(user, pay.getIntent().getIntExtra("orderId", 0)));
        assertEquals(500, user.point, 0);
    }

    @Test
    public void ordersMoveBetweenStateTabsOnCancelAndConfirm() throws Exception {
        // 200 points, enough for the gift box, which costs 100 points.
        User user = shopper(200, true, "上海市");
        int unpaid = placed(user, 11, 1);
        int waiting = placed(user, 5, 1);
        paid(user, waiting);
        int shipped = placed(user, 2, 1);
        paid(user, shipped);
        Orders.ship(shipped);
        // The unpaid gift box order took its 100 points when placed.
        assertEquals(100, user.point, 0);
        mine().findViewById(R.id.frag_mine_order).performClick();
        ShoppingOrderActivity centre = open(ShoppingOrderActivity.class);
        // goods[tab - 1] is the one order expected on tabs 1, 2 and 3: to pay, to ship, to
        // receive.
        String[] goods = {"定制保健品礼盒", "菊花养生茶", "宁夏枸杞 500g"};
        for (int tab = 1; tab <= 3; tab++) {
            SwipeMenuRecyclerView list = tab(centre, tab);
            waitFor(list, goods[tab - 1], true);
            assertEquals(1, rows(list).size());
        }
        SwipeMenuRecyclerView list = tab(centre, 1);
        // On an unpaid order action2 cancels; after 确定 it leaves tab 1 and shows on tab 6.
        tapIn(list, "定制保健品礼盒", R.id.shopping_order_action2);
        dialog("确定");
        waitFor(list, "定制保健品礼盒", false);
        // Cancelling gives the 100 points back.
        assertEquals(200, user.point, 0);
        waitFor(tab(centre, 6), "定制保健品礼盒", true);
        list = tab(centre, 3);
        // On a shipped order action3 confirms receipt, moving it to tab 4.
        tapIn(list, "宁夏枸杞 500g", R.id.shopping_order_action3);
        dialog("确认");
        waitFor(list, "宁夏枸杞 500g", false);
        list = tab(centre, 4);
        waitFor(list, "宁夏枸杞 500g", true);
        assertEquals(Arrays.asList("待评价"), texts(list, R.id.order_item_state));
        list = tab(centre, 0);
        waitFor(list, "已取消", true);
        // The all tab lists the orders newest first, each with its state.
        assertEquals(Arrays.asList("待评价", "待发货", "已取消"), texts(list, R.id.order_item_state));
    }

    @Test
    public void payingAsksForTheRealNameCheckFirst() throws Exception {
        // Real name not checked.
        User user = shopper(0, false, "上海市");
        int id = placed(user, 2, 1);
        GoodsOrderPayActivity pay = payScreen(id);
        tap(pay, "立即支付");
        // The dialog's 确定 leads to the real-name screen, and no payment is started.
        dialog("确定");
        open(RealNameActivty.class);
        assertFalse(Payments.isStarted(id));
    }

    // ---- helpers ----

    /** A fresh user with the points, real name checked or not, a default address in the province (or none), logged in. */
    private static User shopper(double points, boolean realName, String province) throws Exception {
        // A User object built here and added to StubServer, not registered through the app.
        User user = new User();
        do {
            // 1785 and seven digits from serial, tried until StubServer has no such number: serial
            // 43 gives 17850000043.
            user.mobile = String.format("1785%07d", ++serial);
        } while (StubServer.userByMobile(user.mobile) != null);
        user.pwd = "e99a18c428cb38d5f260853678922e03"; // abc123
        user.userName = "赵" + serial;
        user.ifRealname = realName ? "Y" : "N";
        StubServer.addUser(user);
        // Points are given as a type 01 change.
        user.changePoint(points, "01", "注册赠送");
        if (province != null) {
            // An empty area, so the address shows province + 市辖区 + 幸福路1号.
            post(user, "address/saveBgShopAddress", "receiverName", "赵六", "receiverMobile", "13912345678", "province", province,
                    "city", "市辖区", "area", "", "receiverAddress", "幸福路1号", "isDefault", "Y");
        }
        // The app logs in so its screens carry this user's session.
        logIn(user.mobile, "abc123");
        return user;
    }

    /** Posts the form as the app does; gives the answer's data as JSON text. */
    private static String post(User user, String path, String... form) throws Exception {
        // Each call asks StubServer for this user's token and sends it as tokenId; form holds key,
        // value pairs, so an odd count indexes past the end.
        FormBody.Builder body = new FormBody.Builder().add("tokenId", StubServer.login(user));
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // API paths are /bingo/api/verify/<path>.htm under the server URL in the ccb.server system
        // property.
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(System.getProperty("ccb.server")
                + "/bingo/api/verify/" + path + ".htm").post(body.build()).build()).execute()) {
            // Gives the data field as JSON text: a number such as 42 stays plain, so callers can
            // parseInt it.
            return JsonParser.parseString(response.body().string()).getAsJsonObject().get("data").toString();
        }
    }

    /** The order's state, sum and points, as the server keeps them. */
    private static String order(User user, int id) throws Exception {
        // Reads the order through the same detail request the app uses.
        JsonObject order = JsonParser.parseString(post(user, "bgVipOrder/getBgVipOrderDet", "id", String.valueOf(id))).getAsJsonObject();
        // The state goes through getAsString, unquoted; the sum and points go through toString, so
        // they stay as the JSON gives them, such as 301.3 and 10.
        return "{orderState=" + order.get("orderState").getAsString() + ", sumMoney=" + order.get("sumMoney")
                + ", sumUsePoint=" + order.get("sumUsePoint") + "}";
    }

    /** Places an order of the goods to the default address, as the checkout does; gives its id. */
    private static int placed(User user, int goods, int num) throws Exception {
        // One goods line to the default address, as the checkout sends it; the user must have an
        // address.
        return Integer.parseInt(post(user, "bgVipOrder/saveBgVipOrder", "addressId", String.valueOf(user.defaultAddress().id),
                "vipOrderGoods", "[{\"goodsManageId\":" + goods + ",\"goodsNum\":" + num + "}]"));
    }

    /** Pays the order: the pay screen's request, then the test's own call. */
    private static void paid(User user, int id) throws Exception {
        // Pay type 02 starts the payment, then Payments.pay finishes it.
        post(user, "bgVipOrderPay/payBgVipOrder", "orderId", String.valueOf(id), "payType", "02");
        Payments.pay(id);
    }

    /**
     * Unlike the account tests' mine(), this one only idles and does not wait for the user centre.
     */
    private static MainActivity mine() throws Exception {
        final MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.initMine();
        idle();
        return main;
    }

    private static ShoppingOrderInfoActivity detailOf(int id) throws Exception {
        // Opened straight with the id extra the order list also sends.
        final ShoppingOrderInfoActivity detail = Robolectric.buildActivity(ShoppingOrderInfoActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), ShoppingOrderInfoActivity.class).putExtra("id", id)).setup().get();
        shows(detail, "订单编号", "订单详情");
        waitFor("the order", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The order number is filled from the server's reply, so an empty field means it
                // has not arrived.
                return text(detail, R.id.shopping_order_info_ordernum).length() > 0;
            }
        });
        return detail;
    }

    /** The pay screen of the order, reached from its detail. */
    private static GoodsOrderPayActivity payScreen(int id) throws Exception {
        ShoppingOrderInfoActivity detail = detailOf(id);
        // The button is waited for: 去付款 shows only on an unpaid order.
        shows(detail, "等待支付");
        tap(detail, "去付款");
        return open(GoodsOrderPayActivity.class);
    }

    private static void freed(final int id) throws Exception {
        // The payment is released on the server after a failed or cancelled attempt.
        waitFor("the payment freed", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !Payments.isStarted(id);
            }
        });
    }

    private static void startedPayment(final int id) throws Exception {
        // The pay screen's request reaches the server asynchronously.
        waitFor("the payment", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return Payments.isStarted(id);
            }
        });
    }

    /** WeChat's answer to the goods pay screen's request, as WXPayEntryActivity gets it. */
    private static void weChatAnswers(int errCode) {
        PayResp answer = new PayResp();
        answer.errCode = errCode;
        // extData names the pay screen the answer is meant for.
        answer.extData = "GoodsOrderPayActivity";
        // The answer goes through WXPayEntryActivity.onResp, the way the app gets it.
        Robolectric.buildActivity(WXPayEntryActivity.class).setup().get().onResp(answer);
        idle();
    }

    /** The order tab's list, shown and pulled down to show the orders as they are now. */
    private static SwipeMenuRecyclerView tab(ShoppingOrderActivity centre, int tab) throws Exception {
        ViewPager pager = centre.findViewById(R.id.tab_viewPager);
        // The tab is selected first so that its page exists and has a view.
        pager.setCurrentItem(tab);
        idle();
        // The page's view is taken from the adapter's fragment at that position.
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        settle(); // the page's own load first: two refreshes in flight would both add their rows
        // A refresh after selecting shows the server's orders as they stand now.
        pull(page.findViewById(R.id.swipeRefreshLayout));
        return (SwipeMenuRecyclerView) page.findViewById(R.id.recyclerView);
    }

    /** Pulls the list of the SwipeRefreshLayout down. */
    private static void pull(View refresh) throws Exception {
        // Takes the listener from SwipeRefreshLayout's private field and calls it, as a pull
        // gesture would, without drawing the pull.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    private static List<?> rows(RecyclerView list) {
        // The adapter's data, so rows not laid out yet count too.
        return ((BaseQuickAdapter) ((SwipeMenuRecyclerView) list).getOriginAdapter()).getData();
    }

    /** Picks a photo from the gallery for the goods row and waits for its upload. */
    private static void photo(GoodsEvaluateActivity evaluate, View list, String name, final BgVipOrderGoodsVoBean goods) throws Exception {
        // The row's add button opens a choice dialog, answered with 图库.
        tapIn(list, name, R.id.evaluate_img_add);
        dialog("图库");
        Intent pick = started(PictureSelectorActivity.class);
        PictureSelectorActivity picker = Robolectric.buildActivity(PictureSelectorActivity.class, pick).setup().get();
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // An 8x8 bitmap is the picker's own inner result; the picker then sets the result handed
        // to the evaluation screen.
        shadowOf(picker).receiveResult(shadowOf(picker).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", photo));
        shadowOf(evaluate).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor("the upload", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The bean holds the uploaded picture's address once the upload returns.
                return goods.getUpLoadEvaluateImg() != null;
            }
        });
        idle();
    }

    /** Gives the goods' row the stars and the text. */
    private static void rate(View list, String goods, int stars, String text) {
        // Climbs from the name to the row, the view whose parent is the RecyclerView.
        View row = find(list, goods);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        ((RatingBar) row.findViewById(R.id.evaluate_rating)).setRating(stars);
        ((EditText) row.findViewById(R.id.evaluate_text)).setText(text);
    }

    /** The texts of the shown views with the id under the view. */
    private static List<String> texts(View view, int id) {
        // Only shown views count; a view with the id must be a TextView, or the cast fails.
        List<String> out = new ArrayList<>();
        if (view.isShown() && view.getId() == id) {
            out.add(((TextView) view).getText().toString());
        }
        // Walks every child of a group, depth first.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    private static List<String> names(User user) {
        List<String> out = new ArrayList<>();
        // The server's own record of the user's addresses.
        for (User.Address address : user.addresses) {
            out.add(address.receiverName);
        }
        return out;
    }

    /** Waits until the app starts an activity of the type; gives its intent. */
    private static Intent started(Class<?> type) throws Exception {
        // Unlike the account tests' started, type cannot be null here.
        waitFor("an activity", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app().peekNextStartedActivity() != null;
            }
        });
        Intent intent = app().getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * The controller is kept when a test must pause and resume the screen.
     */
    private static <T extends Activity> ActivityController<T> controller(Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(type)).setup();
    }

    private static <T extends Activity> T open(Class<T> type) throws Exception {
        return controller(type).get();
    }

    private static void finished(final Activity activity) throws Exception {
        waitFor(activity + " to finish", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    private static String get(String url) throws Exception {
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }

    private static void addToCart(User user, int... goods) throws Exception {
        for (int id : goods) {
            post(user, "bgShoppingCar/addBgShoppingCar", "goodsManageId", String.valueOf(id));
        }
    }

    /** The goods detail of the id, loaded. */
    private static CommodityDetailsActivity detail(int goods) throws Exception {
        // The data extra is the goods id; the detail is ready once it shows the goods name.
        CommodityDetailsActivity detail = Robolectric.buildActivity(CommodityDetailsActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), CommodityDetailsActivity.class).putExtra("data", goods)).setup().get();
        shows(detail, Goods.goods(goods).goodsName);
        return detail;
    }

    /** The cart, reached from the goods detail. */
    private static ShoppingCartActivity cart(int goods) throws Exception {
        // The detail's shopping entry leads to the cart.
        detail(goods).findViewById(R.id.commodity_details_shopping).performClick();
        return next(ShoppingCartActivity.class);
    }

    /** The checkout of one piece of the goods, reached with the detail's 立即购买. */
    private static ShoppingCarCommitActivty buyNow(int goods) throws Exception {
        detail(goods).findViewById(R.id.frag_commodity_details_buy).performClick();
        // The checkout starts only after the detail's request, so the test waits for it.
        waitFor("the checkout", new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return app().peekNextStartedActivity() != null;
            }
        });
        return next(ShoppingCarCommitActivty.class);
    }

    /**
     * The shadow of the application, whose started intents are read here.
     */
    private static ShadowApplication app() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }

    /** Waits until the screen shows every one of the texts. */
    private static void shows(final Activity activity, final String... expected) throws Exception {
        try {
            waitFor(Arrays.toString(expected), new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // Every expected text must show at once, in any order.
                    return texts(activity.getWindow().getDecorView()).containsAll(Arrays.asList(expected));
                }
            });
        } catch (AssertionError e) {
            // If waitFor gives up with an AssertionError, its message is rethrown with the texts
            // on screen.
            throw new AssertionError(e.getMessage() + ", shown: " + texts(activity.getWindow().getDecorView()));
        }
    }

    private static void waitFor(final View view, final String text, final boolean shown) throws Exception {
        waitFor(text + (shown ? " shown" : " gone"), new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Passes when the text's presence matches shown, so it waits either for a row to
                // appear or for it to go.
                return texts(view).contains(text) == shown;
            }
        });
    }

    /** Taps the shown text: the nearest view that listens for clicks, as a finger does. */
    private static void tap(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Climbs to the first clickable ancestor, the view with the click listener.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Lets the click's work run before the next step.
        idle();
    }

    /** Taps the view of the id in the list row that shows the text. */
    private static void tapIn(View list, String text, int id) {
        View row = find(list, text);
        // A list row is the view whose parent is the RecyclerView; the id is looked up only inside
        // that row.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.findViewById(id).performClick();
        idle();
    }

    private static View find(View view, String text) {
        // Only shown TextViews with exactly the text match, so a hidden copy is skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            return view;
        }
        // Depth first: the first match in child order wins; null when none.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the button of the dialog shown last, once it shows. */
    private static void dialog(final String button) throws Exception {
        waitFor("a dialog with " + button, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // Waits until the latest dialog shows and holds the button, so a dialog opened
                // late is not missed.
                return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), button) != null;
            }
        });
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button).performClick();
        idle();
    }

    private static void waitForToast(final String text) throws Exception {
        waitFor("toast " + text, new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Only the latest toast counts, so a toast shown before this one does not pass.
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }
}
