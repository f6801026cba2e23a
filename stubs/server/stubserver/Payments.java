/*
 * Stand-in server (see StubServer), payments, shared by every area that sells (goods orders,
 * bookings, service cards, member cards). WeChat and Alipay are not reached: paying an order
 * answers with the parameters the pay SDKs take, and the order stays unpaid. Only a test's own call
 * (pay) completes a started payment. failServiceOrderPay frees a started payment so that the order
 * can be paid again. Order ids are unique over all kinds of order.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class Payments implements StubServer.Area {

    /** What an area does when the payment of one of its orders succeeds. */
    public interface Paid {
        void paid();
    }

    private static final Map<Integer, Paid> started = new HashMap<>();
    private static int lastOrderId = 1000;

    @Override
    public void register(JsonObject seed) {
        StubServer.route("/bingo/api/verify/shareService/failServiceOrderPay.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                // The pay screens read a null answer as "a payment is under way": answer the id.
                int orderId = Integer.parseInt(call.need("orderId", "订单不存在"));
                fail(orderId);
                return orderId;
            }
        });
    }

    public static synchronized int nextOrderId() {
        return ++lastOrderId;
    }

    /** Starts paying the order; false when a payment of it is already under way. */
    public static synchronized boolean start(int orderId, Paid onPaid) {
        if (started.containsKey(orderId)) {
            return false;
        }
        started.put(orderId, onPaid);
        return true;
    }

    /** Frees the started payment of the order, if any. */
    public static synchronized void fail(int orderId) {
        started.remove(orderId);
    }

    /** Whether a payment of the order is under way. */
    public static synchronized boolean isStarted(int orderId) {
        return started.containsKey(orderId);
    }

    /** A test's own call: the started payment of the order succeeds. */
    public static void pay(int orderId) {
        Paid paid;
        synchronized (Payments.class) {
            paid = started.remove(orderId);
        }
        if (paid == null) {
            throw new IllegalStateException("no payment started for order " + orderId);
        }
        synchronized (StubServer.class) {
            paid.paid();
        }
    }

    /** WeChat's PayReq parameters for the order, as the app's WXPayBean.OrderInfoBean reads them. */
    public static Map<String, Object> wechat(int orderId, double amount) {
        Map<String, Object> info = new LinkedHashMap<>();
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        info.put("appid", "YOUR_WECHAT_APP_ID");
        info.put("partnerid", "1900000109");
        info.put("prepayid", "wx" + timestamp + orderId);
        info.put("noncestr", md5(orderId + ":" + System.nanoTime()).substring(0, 16));
        info.put("timestamp", timestamp);
        info.put("package", "Sign=WXPay");
        info.put("sign", md5(info.toString() + amount).toUpperCase());
        return info;
    }

    /** The Alipay order string for the order, as PayTask.payV2 takes it. */
    public static String alipay(int orderId, double amount) {
        String order = "app_id=2021000000000000&method=alipay.trade.app.pay&biz_content={\"out_trade_no\":\""
                + orderId + "\",\"total_amount\":\"" + String.format("%.2f", amount) + "\"}";
        return order + "&sign=" + md5(order);
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
