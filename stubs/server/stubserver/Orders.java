/*
 * Stand-in server (see StubServer), orders area: the address book, the checkout (goods sum, freight
 * from the goods' weight and the address's province, tax on cross-border goods, points), goods
 * orders and their states, their payment through Payments, evaluations and the logistics page.
 * Seed key "Orders": the freight and tax rules and the carrier. The cart and the catalogue are
 * the goods area's (Goods). Order states: 00 待付款, 01 待发货, 02 待收货, 03 待评价, 05 已收货,
 * 06 已取消. Placing an order holds its points (taken from the balance, given back on cancel); only
 * a test's own calls pay an order (Payments.pay) and ship it (ship).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Orders implements StubServer.Area {

    private static final String ORDER = "/bingo/api/verify/bgVipOrder/";
    private static final String ADDRESS = "/bingo/api/verify/address/";
    private static final Map<String, String> STATES = new LinkedHashMap<>();
    private static JsonObject rules;
    private static final List<Order> orders = new ArrayList<>();
    private static int lastAddressId;

    /** A goods order, in the keys the app's order beans read. */
    static class Order {
        int id;
        String orderCode;
        String orderState;
        String orderStateMc;
        String createdTime;
        /** What is paid: goods, freight and tax, less the points deduction. */
        double sumMoney;
        double freight;
        double shuiMonery;
        double shuifei;
        /** The points the order holds: the goods' own points and the deduction. */
        int sumUsePoint;
        /** The money the deduction points take off. */
        double scoreMoney;
        User.Address address;
        List<Map<String, Object>> bgVipOrderGoodsVo;
        transient User user;
        transient String payTime;
        transient String shipTime;
        transient String receiveTime;
    }

    @Override
    public void register(JsonObject seed) {
        rules = seed;
        String[] states = {"00", "待付款", "01", "待发货", "02", "待收货", "03", "待评价", "05", "已收货", "06", "已取消"};
        for (int i = 0; i < states.length; i += 2) {
            STATES.put(states[i], states[i + 1]);
        }
        registerAddresses();
        StubServer.Handler confirm = new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User user = call.user();
                User.Address address = call.param("addressId") == null ? user.defaultAddress() : address(user, number(call, "addressId"));
                return checkout(user, call.need("goodsManageIdArray", "请选择商品"), address);
            }
        };
        StubServer.route(ORDER + "confirmOrder.htm", confirm);
        StubServer.route(ORDER + "getConfirmOrderFreight.htm", confirm);
        StubServer.route(ORDER + "saveBgVipOrder.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return place(call);
            }
        });
        StubServer.route("/bingo/api/verify/bgVipOrderPay/payBgVipOrder.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                final Order order = order(call, "orderId");
                if (!"00".equals(order.orderState)) {
                    throw new StubServer.Fail("400012", "订单不是待付款状态");
                }
                if (!"Y".equals(order.user.ifRealname)) {
                    throw new StubServer.Fail("400137", "支付前请先完成实名认证");
                }
                boolean wechat = "01".equals(call.need("payType", "请选择支付方式"));
                if (!Payments.start(order.id, new Payments.Paid() {
                    @Override
                    public void paid() {
                        order.payTime = now();
                        state(order, "01");
                    }
                })) {
                    return null;
                }
                // The pay parameters are built locally by Payments rather than obtained from
                // WeChat Pay or Alipay. The WeChat prepayid comes from the time and the order id
                // instead of from WeChat's unified order call, and both signs are plain MD5
                // digests, not the signatures those services check.
                return map("orderInfo", wechat ? Payments.wechat(order.id, order.sumMoney) : Payments.alipay(order.id, order.sumMoney));
            }
        });
        StubServer.route(ORDER + "querybgVipOrderList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String state = call.param("orderState");
                List<Order> found = new ArrayList<>();
                for (Order order : orders) {
                    if (order.user == call.user() && (state == null || state.isEmpty() || state.equals(order.orderState))) {
                        found.add(order);
                    }
                }
                int pageNo = call.param("pageNo") == null ? 1 : number(call, "pageNo");
                int pageSize = call.param("pageSize") == null ? 10 : number(call, "pageSize");
                int from = Math.min(found.size(), Math.max(0, (pageNo - 1) * pageSize));
                return map("pageNo", pageNo, "pageSize", pageSize, "total", found.size(),
                        "list", new ArrayList<>(found.subList(from, Math.min(found.size(), from + pageSize))));
            }
        });
        StubServer.route(ORDER + "getBgVipOrderDet.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return order(call, "id");
            }
        });
        StubServer.route(ORDER + "updateOrderState.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Order order = order(call, "id");
                String to = call.need("orderState", "缺少订单状态");
                if ("06".equals(to) && "00".equals(order.orderState)) {
                    Payments.fail(order.id);
                    if (order.sumUsePoint > 0) {
                        order.user.changePoint(order.sumUsePoint, "22", "订单取消退回");
                    }
                } else if ("03".equals(to) && "02".equals(order.orderState)) {
                    order.receiveTime = now();
                } else {
                    throw new StubServer.Fail("400012", "订单" + order.orderStateMc + "，不能这样修改");
                }
                state(order, to);
                return null;
            }
        });
        StubServer.route(ORDER + "appraiseOrderState.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return appraise(call);
            }
        });
        StubServer.route(ORDER + "logisticsList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return logistics(order(call, "orderId"));
            }
        });
    }

    private static void registerAddresses() {
        StubServer.route(ADDRESS + "bgShopAddressList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return call.user().addresses;
            }
        });
        StubServer.route(ADDRESS + "saveBgShopAddress.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User.Address address = new User.Address();
                address.id = ++lastAddressId;
                call.user().addresses.add(address);
                return fill(call, address);
            }
        });
        StubServer.route(ADDRESS + "updataBgShopAddress.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return fill(call, address(call.user(), number(call, "id")));
            }
        });
        StubServer.route(ADDRESS + "deleteBgShopAddress.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                call.user().addresses.remove(address(call.user(), number(call, "id")));
                return null;
            }
        });
    }

    /** Sets the address from the form; the first one, or one marked "Y", becomes the default. */
    private static User.Address fill(StubServer.Call call, User.Address address) {
        User user = call.user();
        address.receiverName = call.need("receiverName", "请输入收货人");
        address.receiverMobile = call.need("receiverMobile", "请输入联系电话");
        address.province = call.need("province", "请选择所在地区");
        address.city = call.param("city");
        address.area = call.param("area");
        address.receiverAddress = call.need("receiverAddress", "请输入详细地址");
        address.isDefault = "Y".equals(call.param("isDefault")) || user.addresses.size() == 1 ? "Y" : "N";
        for (User.Address other : user.addresses) {
            if (other != address && "Y".equals(address.isDefault)) {
                other.isDefault = "N";
            }
        }
        return address;
    }

    private static User.Address address(User user, int id) {
        for (User.Address address : user.addresses) {
            if (address.id == id) {
                return address;
            }
        }
        throw new StubServer.Fail("400010", "收货地址不存在");
    }

    /**
     * The checkout of the goods (JSON [{goodsManageId, goodsNum}]) to the address, in the keys
     * ShoppingCarCommitBean reads; maxPoint is the most the points may take off (1 point = ￥1).
     */
    private static Map<String, Object> checkout(User user, String goodsJson, User.Address address) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double sum = 0;
        double crossBorder = 0;
        int points = 0;
        int maxPoint = 0;
        int grams = 0;
        for (JsonElement element : JsonParser.parseString(goodsJson).getAsJsonArray()) {
            JsonObject one = element.getAsJsonObject();
            Goods.Item item = Goods.goods(one.get("goodsManageId").getAsInt());
            if (item == null) {
                throw new StubServer.Fail("400010", "商品不存在");
            }
            // Within the goods' limits (buying one at once of goods sold two at least buys two).
            int num = Math.max(item.minGoodsNum, Math.min(item.maxGoodsNum, one.get("goodsNum").getAsInt()));
            // Group buying (05) takes no points off; other goods up to their net value a piece.
            String buyType = "05".equals(item.marketingType) ? "01" : "02";
            int maxUsePoint = "02".equals(buyType) ? (int) item.netValue : 0;
            rows.add(map("id", item.id, "goodsManageId", item.id, "goodsName", item.goodsName, "smallPic", item.smallPic,
                    "vipPrice", item.vipPrice, "retailPrice", item.retailPrice, "usePoint", item.usePoint, "goodsNum", num,
                    "minGoodsNum", item.minGoodsNum, "maxGoodsNum", item.maxGoodsNum, "buyType", buyType,
                    "maxUsePoint", maxUsePoint, "origin", item.origin, "weight", item.weight));
            sum += item.vipPrice * num;
            points += item.usePoint * num;
            maxPoint += maxUsePoint * num;
            grams += item.weight * num;
            if (list("crossBorderTypes").contains(item.marketingType)) {
                crossBorder += item.vipPrice * num;
            }
        }
        if (rows.isEmpty()) {
            throw new StubServer.Fail("400001", "请选择商品");
        }
        double rate = crossBorder > 0 ? rules.get("taxRate").getAsDouble() : 0;
        return map("address", address, "addressId", address == null ? 0 : address.id, "bgGoodsManageList", rows,
                "sumMoney", money(sum), "freight", freight(grams, address), "shuiMonery", money(crossBorder * rate),
                "shuifei", rate, "sumUsePoint", points, "userPoint", user.point, "pointRate", 1, "maxPoint", maxPoint);
    }

    /** First kilogram and each one more, cheaper to the provinces near the warehouse; none without an address. */
    private static double freight(int grams, User.Address address) {
        if (address == null) {
            return 0;
        }
        JsonObject freight = rules.getAsJsonObject("freight");
        String prefix = list("nearProvinces").contains(address.province) ? "near" : "far";
        int kilograms = Math.max(1, (grams + 999) / 1000);
        return freight.get(prefix + "FirstKg").getAsDouble() + (kilograms - 1) * freight.get(prefix + "PerKg").getAsDouble();
    }

    /** saveBgVipOrder: payPoint is the goods' own points plus the points taken off the money. */
    private static int place(StubServer.Call call) {
        User user = call.user();
        User.Address address = address(user, number(call, "addressId"));
        Map<String, Object> checkout = checkout(user, call.need("vipOrderGoods", "请选择商品"), address);
        int goodsPoints = (Integer) checkout.get("sumUsePoint");
        int payPoint = call.param("payPoint") == null ? goodsPoints : number(call, "payPoint");
        int deduction = payPoint - goodsPoints;
        if (deduction < 0 || deduction > (Integer) checkout.get("maxPoint")) {
            throw new StubServer.Fail("400012", "使用积分有误");
        }
        if (payPoint > user.point) {
            throw new StubServer.Fail("400013", "积分不足");
        }
        Order order = new Order();
        order.id = Payments.nextOrderId();
        order.user = user;
        order.createdTime = now();
        order.orderCode = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + order.id;
        order.address = StubServer.GSON.fromJson(StubServer.GSON.toJson(address), User.Address.class);
        order.freight = (Double) checkout.get("freight");
        order.shuiMonery = (Double) checkout.get("shuiMonery");
        order.shuifei = (Double) checkout.get("shuifei");
        order.sumUsePoint = payPoint;
        order.scoreMoney = deduction;
        order.sumMoney = money((Double) checkout.get("sumMoney") + order.freight + order.shuiMonery - deduction);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> goods = (List<Map<String, Object>>) checkout.get("bgGoodsManageList");
        order.bgVipOrderGoodsVo = goods;
        for (Map<String, Object> one : goods) {
            Goods.removeFromCart(user, (Integer) one.get("goodsManageId"));
        }
        if (payPoint > 0) {
            user.changePoint(-payPoint, "21", "商城下单");
        }
        state(order, "00");
        orders.add(0, order);
        return order.id;
    }

    /** appraiseOrderState: each goods' stars ("01" to "05"), text and pictures go on its comments page. */
    private static Object appraise(StubServer.Call call) {
        Order order = order(call, "vipOrderId");
        if (!"03".equals(order.orderState)) {
            throw new StubServer.Fail("400012", "订单" + order.orderStateMc + "，不能评价");
        }
        JsonArray comments = JsonParser.parseString(call.need("bgOrderCommentList", "请输入评价内容")).getAsJsonArray();
        User user = order.user;
        String name = user.userName != null ? user.userName : user.mobile.substring(0, 3) + "****" + user.mobile.substring(7);
        for (JsonElement element : comments) {
            JsonObject one = element.getAsJsonObject();
            List<String> pictures = one.has("commentImgs")
                    ? Arrays.asList(one.get("commentImgs").getAsString().split(",")) : new ArrayList<String>();
            Goods.addEvaluation(one.get("goodsManageId").getAsInt(), name, Integer.parseInt(one.get("commentType").getAsString()),
                    one.get("commentRemark").getAsString(), pictures);
        }
        state(order, "05");
        return null;
    }

    /** The order's way from the warehouse, newest first. */
    private static StubServer.Page logistics(Order order) {
        StringBuilder body = new StringBuilder("<p>订单编号：" + order.orderCode + "</p>");
        if (order.shipTime == null) {
            body.append("<p>商家尚未发货</p>");
        } else {
            String carrier = rules.get("carrier").getAsString();
            body.append("<p>").append(carrier).append(" 运单号：SF").append(100000000 + order.id).append("</p><ul>");
            if (order.receiveTime != null) {
                body.append("<li>").append(order.receiveTime).append(" 已签收</li>");
            }
            body.append("<li>").append(order.shipTime).append(" 商家已发货，").append(carrier).append("已揽收，发往")
                    .append(order.address.province).append(order.address.city).append("</li><li>")
                    .append(order.payTime).append(" 订单已支付</li></ul>");
        }
        return new StubServer.Page("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<title>物流信息</title></head><body><h3>物流信息</h3>" + body + "</body></html>");
    }

    /** A test's own call for the shop's back office (no screen of the app): the merchant ships the paid order. */
    public static void ship(int orderId) {
        synchronized (StubServer.class) {
            for (Order order : orders) {
                if (order.id == orderId && "01".equals(order.orderState)) {
                    order.shipTime = now();
                    state(order, "02");
                    return;
                }
            }
        }
        throw new IllegalStateException("no paid order " + orderId);
    }

    private static void state(Order order, String state) {
        order.orderState = state;
        order.orderStateMc = STATES.get(state);
    }

    /** The caller's order of the id in the field. */
    private static Order order(StubServer.Call call, String field) {
        int id = number(call, field);
        for (Order order : orders) {
            if (order.id == id && order.user == call.user()) {
                return order;
            }
        }
        throw new StubServer.Fail("400010", "订单不存在");
    }

    private static List<String> list(String key) {
        List<String> out = new ArrayList<>();
        for (JsonElement element : rules.getAsJsonArray(key)) {
            out.add(element.getAsString());
        }
        return out;
    }

    private static int number(StubServer.Call call, String name) {
        try {
            return Integer.parseInt(call.need(name, "缺少参数" + name).trim());
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("400001", "参数有误" + name);
        }
    }

    private static double money(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }
}
