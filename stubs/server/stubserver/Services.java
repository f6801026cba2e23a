/*
 * Stand-in server (see StubServer), shared services area: nearby technicians, the service
 * catalogue, bookings (01 待接单 -> a technician takes it -> 10 待付款 -> paid -> 20 待评价 ->
 * evaluated -> 90 已完成; 99 已取消), service cards (bought, then spent one use a booking), the
 * technician application, the technicians' order pool, their orders, income and withdrawals.
 * Seed key "Services": cities (centre [longitude, latitude], standing in for a geocoder),
 * timeList (the bookable slots), technicians (each with a login, like the seed users: password
 * abc123), services, cards, finished (bookings done before, which made the technicians' income).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Services implements StubServer.Area {

    private static final String SHARE = "/bingo/api/verify/shareService/";
    private static final String CARD = "/bingo/api/verify/serviceCard/";
    private static final String TECH = "/bingo/api/verify/technician/";
    private static final String[][] STATES = {{"01", "待接单"}, {"10", "待付款"}, {"20", "待评价"}, {"90", "已完成"}, {"99", "已取消"}};

    static class Service {
        int id;
        String serviceType, serviceName, remark, serviceDuration, serviceImage;
        double sumMoney;
    }

    /** What the app's TechnicianInfo reads; auditState 01 审核中, 02 通过, 03 未通过. */
    static class Technician {
        int id;
        String auditState, realName, idCard, email, mobile, province, city, area, receiverAddress;
        String headPic, certificateImg, applicantGradeMc = "初级技师", typeRemark;
        double accountMoney;
        float commentScore;
        List<Integer> services = new ArrayList<>();
        transient User user;
        transient int comments;
        transient List<Map<String, Object>> income = new ArrayList<>();
        transient List<Map<String, Object>> withdrawals = new ArrayList<>();
    }

    static class Card {
        int id;
        String serviceType, cardName;
        double price;
        int times, validDays;
    }

    static class CardOrder {
        int id;
        Card card;
        User user;
        boolean paid;
        int residualNum;
        String expireTime;
        List<Map<String, Object>> bills = new ArrayList<>();
    }

    static class Booking {
        int id;
        Service service;
        User user;
        Technician technician;
        String orderState = "01";
        String province, city, area, receiverAddress, userName, mobile, visitTime;
    }

    private static final Map<String, double[]> cities = new LinkedHashMap<>();
    private static final List<String> timeList = new ArrayList<>();
    private static final List<Technician> technicians = new ArrayList<>();
    private static final List<Service> services = new ArrayList<>();
    private static final List<Card> cards = new ArrayList<>();
    private static final List<CardOrder> cardOrders = new ArrayList<>();
    private static final List<Booking> bookings = new ArrayList<>();

    @Override
    public void register(JsonObject seed) {
        for (Map.Entry<String, JsonElement> city : seed.getAsJsonObject("cities").entrySet()) {
            cities.put(city.getKey(), StubServer.GSON.fromJson(city.getValue(), double[].class));
        }
        for (JsonElement time : seed.getAsJsonArray("timeList")) {
            timeList.add(time.getAsString());
        }
        for (JsonElement element : seed.getAsJsonArray("technicians")) {
            Technician t = StubServer.GSON.fromJson(element, Technician.class);
            User user = new User();
            user.mobile = t.mobile;
            user.pwd = element.getAsJsonObject().get("pwd").getAsString();
            user.userName = t.realName;
            t.user = StubServer.addUser(user);
            t.id = technicians.size() + 1;
            technicians.add(t);
        }
        for (JsonElement element : seed.getAsJsonArray("services")) {
            services.add(StubServer.GSON.fromJson(element, Service.class));
        }
        for (JsonElement element : seed.getAsJsonArray("cards")) {
            cards.add(StubServer.GSON.fromJson(element, Card.class));
        }
        for (JsonElement element : seed.getAsJsonArray("finished")) {
            JsonObject done = element.getAsJsonObject();
            Booking b = StubServer.GSON.fromJson(done, Booking.class);
            b.id = Payments.nextOrderId();
            b.service = service(done.get("serviceId").getAsInt());
            b.technician = technician(done.get("technicianId").getAsInt());
            bookings.add(b);
            finish(b, done.get("commentScore").getAsInt());
        }
        registerUser();
        registerCards();
        registerTechnician();
    }

    private void registerUser() {
        StubServer.route(SHARE + "technicianList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                final double[] at = {number(call, "longitude"), number(call, "latitude")};
                List<Technician> list = new ArrayList<>();
                for (Technician t : technicians) {
                    if ("02".equals(t.auditState)) {
                        list.add(t);
                    }
                }
                Collections.sort(list, new Comparator<Technician>() {
                    @Override
                    public int compare(Technician a, Technician b) {
                        return Double.compare(distance(at, a.city), distance(at, b.city));
                    }
                });
                return page(list, call);
            }
        });
        StubServer.route(SHARE + "serviceList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String type = call.need("serviceType", "请选择服务类型");
                Technician by = call.param("technicianId") == null ? null : technician(Integer.parseInt(call.param("technicianId")));
                List<Service> list = new ArrayList<>();
                for (Service s : services) {
                    if (s.serviceType.equals(type) && (by == null || by.services.contains(s.id))) {
                        list.add(s);
                    }
                }
                return page(list, call);
            }
        });
        StubServer.route(SHARE + "getUserAddressAndTime.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("address", call.user().defaultAddress());
                data.put("timeList", timeList);
                return data;
            }
        });
        StubServer.route(SHARE + "serviceOrderCreate.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Booking b = new Booking();
                b.service = service(Integer.parseInt(call.need("serviceId", "请选择服务")));
                b.receiverAddress = call.need("receiverAddress", "请添加地址");
                b.province = call.param("province");
                b.city = call.param("city");
                b.area = call.param("area");
                b.mobile = call.need("mobile", "请添加地址");
                b.userName = call.param("userName");
                b.visitTime = call.need("visitTime", "请选择时间");
                b.user = call.user();
                b.id = Payments.nextOrderId();
                bookings.add(b);
                return b.id;
            }
        });
        StubServer.route(SHARE + "serviceOrderProcess.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                for (int i = bookings.size() - 1; i >= 0; i--) {
                    Booking b = bookings.get(i);
                    if (b.user == call.user() && "01 10 20".contains(b.orderState)) {
                        return forUser(b);
                    }
                }
                return null;
            }
        });
        StubServer.route(SHARE + "serviceOrderList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = bookings.size() - 1; i >= 0; i--) {
                    Booking b = bookings.get(i);
                    if (b.user == call.user() && (call.param("orderState") == null || b.orderState.equals(call.param("orderState")))) {
                        list.add(forUser(b));
                    }
                }
                return page(list, call);
            }
        });
        StubServer.route(SHARE + "serviceOrderDetail.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return forUser(own(call));
            }
        });
        StubServer.route(SHARE + "serviceOrderCancel.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Booking b = own(call);
                state(b, "01 10", "订单不能取消");
                b.orderState = "99";
                Payments.fail(b.id);
                return null;
            }
        });
        StubServer.route(SHARE + "serviceOrderPay.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                final Booking b = own(call);
                state(b, "10", "订单不是待付款状态");
                String payType = call.need("payType", "请选择支付方式");
                if (payType.equals("03")) {
                    CardOrder card = cardOrder(call, "cardOrderId");
                    if (!card.paid || card.residualNum < 1 || !card.card.serviceType.equals(b.service.serviceType)) {
                        throw new StubServer.Fail("400010", "该服务卡不能支付此服务");
                    }
                    card.residualNum--;
                    Map<String, Object> bill = new LinkedHashMap<>();
                    bill.put("serviceName", b.service.serviceName);
                    bill.put("createdTime", now());
                    card.bills.add(0, bill);
                    b.orderState = "20";
                    return forUser(b);
                }
                return pay(b.id, payType, b.service.sumMoney, new Payments.Paid() {
                    @Override
                    public void paid() {
                        if (b.orderState.equals("10")) {
                            b.orderState = "20";
                        }
                    }
                });
            }
        });
        StubServer.route(SHARE + "serviceOrderEvaluate.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Booking b = own(call);
                state(b, "20", "订单不是待评价状态");
                int score = Integer.parseInt(call.need("commentScore", "请为技师评分"));
                if (score < 1 || score > 5) {
                    throw new StubServer.Fail("400010", "请为技师评分");
                }
                finish(b, score);
                return null;
            }
        });
    }

    private void registerCards() {
        StubServer.route(CARD + "serviceCardList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Card> list = new ArrayList<>();
                for (Card c : cards) {
                    if (c.serviceType.equals(call.param("serviceType"))) {
                        list.add(c);
                    }
                }
                return page(list, call);
            }
        });
        StubServer.route(CARD + "serviceCardOrderCreate.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                int id = Integer.parseInt(call.need("serviceCardId", "请选择服务卡"));
                CardOrder order = new CardOrder();
                for (Card c : cards) {
                    if (c.id == id) {
                        order.card = c;
                    }
                }
                if (order.card == null) {
                    throw new StubServer.Fail("400010", "服务卡不存在");
                }
                order.user = call.user();
                order.id = Payments.nextOrderId();
                cardOrders.add(order);
                return order.id;
            }
        });
        StubServer.route(CARD + "serviceCardOrderPay.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                final CardOrder order = cardOrder(call, "cardOrderId");
                if (order.paid) {
                    throw new StubServer.Fail("400010", "服务卡已支付");
                }
                return pay(order.id, call.need("payType", "请选择支付方式"), order.card.price, new Payments.Paid() {
                    @Override
                    public void paid() {
                        order.paid = true;
                        order.residualNum = order.card.times;
                        Calendar end = Calendar.getInstance();
                        end.add(Calendar.DAY_OF_MONTH, order.card.validDays);
                        order.expireTime = new SimpleDateFormat("yyyy-MM-dd").format(end.getTime());
                    }
                });
            }
        });
        StubServer.route(CARD + "serviceCardOrderList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (CardOrder order : cardOrders) {
                    if (order.user == call.user() && order.paid) {
                        list.add(card(order));
                    }
                }
                return page(list, call);
            }
        });
        StubServer.route(CARD + "cardOrderBillList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(cardOrder(call, "cardOrderId").bills, call);
            }
        });
    }

    private void registerTechnician() {
        StubServer.route(TECH + "technicianInfo.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Technician t = technicianOf(call.user());
                return t != null ? t : Collections.singletonMap("auditState", "00");
            }
        });
        StubServer.route(TECH + "technicianApply.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Technician t = technicianOf(call.user());
                if (t == null) {
                    t = new Technician();
                }
                t.realName = call.need("realName", "请输入姓名");
                t.idCard = call.need("idCard", "请输入身份证号码");
                t.email = call.need("email", "请输入邮箱");
                t.mobile = call.need("mobile", "请输入手机号");
                t.province = call.need("province", "请选择地址");
                t.city = call.need("city", "请选择地址");
                t.area = call.param("area");
                t.receiverAddress = call.need("receiverAddress", "请输入详细地址");
                // an application that comes back keeps the stored pictures it sends no new ones for
                String headPic = call.file("headPic") != null ? call.file("headPic") : t.headPic;
                String certificate = call.file("certificate") != null ? call.file("certificate") : t.certificateImg;
                if (headPic == null || certificate == null) {
                    throw new StubServer.Fail("400001", "请上传头像和证明");
                }
                StubServer.checkSms(t.mobile, call.param("messageCode"));
                t.headPic = headPic;
                t.certificateImg = certificate;
                t.auditState = "01";
                if (t.user == null) {
                    t.user = call.user();
                    t.id = technicians.size() + 1;
                    technicians.add(t);
                }
                return null;
            }
        });
        StubServer.route(TECH + "waitServiceOrderList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                approved(call);
                final double[] at = {number(call, "longitude"), number(call, "latitude")};
                List<Booking> open = new ArrayList<>();
                for (Booking b : bookings) {
                    if (b.orderState.equals("01") && b.service.serviceType.equals(call.param("serviceType"))) {
                        open.add(b);
                    }
                }
                Collections.sort(open, new Comparator<Booking>() {
                    @Override
                    public int compare(Booking a, Booking b) {
                        return Double.compare(distance(at, a.city), distance(at, b.city));
                    }
                });
                List<Map<String, Object>> list = new ArrayList<>();
                for (Booking b : open) {
                    list.add(forTechnician(b));
                }
                return page(list, call);
            }
        });
        StubServer.route(TECH + "technicianOrderTake.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Booking b = booking(call);
                state(b, "01", "该订单已被接走");
                b.technician = approved(call);
                b.orderState = "10";
                return null;
            }
        });
        StubServer.route(TECH + "technicianOrderList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Technician t = approved(call);
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = bookings.size() - 1; i >= 0; i--) {
                    Booking b = bookings.get(i);
                    if (b.technician == t && (call.param("orderState") == null || b.orderState.equals(call.param("orderState")))) {
                        list.add(forTechnician(b));
                    }
                }
                return page(list, call);
            }
        });
        StubServer.route(TECH + "technicianOrderCancel.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Booking b = booking(call);
                if (b.technician != approved(call)) {
                    throw new StubServer.Fail("400010", "订单不存在");
                }
                state(b, "10", "订单不能取消");
                // The booking goes back to the pool for another technician.
                b.technician = null;
                b.orderState = "01";
                Payments.fail(b.id);
                return null;
            }
        });
        StubServer.route(TECH + "incomeList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(approved(call).income, call);
            }
        });
        StubServer.route(TECH + "withdrawList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(approved(call).withdrawals, call);
            }
        });
        StubServer.route(TECH + "withdrawApply.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                Technician t = approved(call);
                double money = number(call, "actualMoney");
                if (!(money > 0) || money > t.accountMoney) {
                    throw new StubServer.Fail("400010", "提现金额不能超过余额");
                }
                t.accountMoney -= money;
                Map<String, Object> entry = new LinkedHashMap<>();
                entry.put("id", t.withdrawals.size() + 1);
                entry.put("actualMoney", money);
                entry.put("state", "01");
                entry.put("stateMc", "审核中");
                entry.put("applyTime", now());
                t.withdrawals.add(0, entry);
                return null;
            }
        });
    }

    /** The back office's audit of an application (not a route of the app): auditState 02 or 03. */
    public static synchronized void audit(String mobile, String auditState) {
        technicianOf(StubServer.userByMobile(mobile)).auditState = auditState;
    }

    /** Ends a paid booking with the user's score; the technician earns its price. */
    private static void finish(Booking b, int score) {
        Technician t = b.technician;
        b.orderState = "90";
        t.commentScore = (t.commentScore * t.comments + score) / (t.comments + 1);
        t.comments++;
        t.accountMoney += b.service.sumMoney;
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("id", t.income.size() + 1);
        entry.put("incomeMoney", b.service.sumMoney);
        entry.put("serviceName", b.service.serviceName);
        entry.put("createdTime", now());
        t.income.add(0, entry);
    }

    /** Starts paying an order by WeChat (01) or Alipay (02); null when a payment is under way. */
    private static Object pay(int orderId, String payType, double amount, Payments.Paid paid) {
        if (!Payments.start(orderId, paid)) {
            return null;
        }
        return Collections.singletonMap("orderInfo", payType.equals("02")
                ? Payments.alipay(orderId, amount) : Payments.wechat(orderId, amount));
    }

    private static Map<String, Object> view(Booking b) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", b.id);
        view.put("orderState", b.orderState);
        for (String[] state : STATES) {
            if (state[0].equals(b.orderState)) {
                view.put("orderStateMC", state[1]);
            }
        }
        view.put("serviceName", b.service.serviceName);
        view.put("serviceImage", b.service.serviceImage);
        view.put("remark", b.service.remark);
        view.put("serviceDuration", b.service.serviceDuration);
        view.put("sumMoney", b.service.sumMoney);
        view.put("visitTime", b.visitTime);
        view.put("province", b.province);
        view.put("city", b.city);
        view.put("area", b.area);
        view.put("receiverAddress", b.receiverAddress);
        view.put("userName", b.userName);
        return view;
    }

    /** A booking as its user sees it: the technician's name and mobile, the cards that can pay it. */
    private static Map<String, Object> forUser(Booking b) {
        Map<String, Object> view = view(b);
        view.put("visitAddress", b.province + b.city + b.area + b.receiverAddress);
        view.put("realName", b.technician == null ? null : b.technician.realName);
        view.put("mobile", b.technician == null ? null : b.technician.mobile);
        List<Map<String, Object>> cardList = new ArrayList<>();
        for (CardOrder order : cardOrders) {
            if (order.user == b.user && order.paid && order.residualNum > 0
                    && order.card.serviceType.equals(b.service.serviceType)) {
                cardList.add(card(order));
            }
        }
        view.put("cardList", cardList);
        return view;
    }

    /** A booking as a technician sees it: the customer's name and mobile. */
    private static Map<String, Object> forTechnician(Booking b) {
        Map<String, Object> view = view(b);
        view.put("mobile", b.mobile);
        return view;
    }

    private static Map<String, Object> card(CardOrder order) {
        Map<String, Object> view = new LinkedHashMap<>();
        view.put("id", order.id);
        view.put("cardOrderId", order.id);
        view.put("cardName", order.card.cardName);
        view.put("residualNum", String.valueOf(order.residualNum));
        view.put("expireTime", order.expireTime);
        return view;
    }

    private static Map<String, Object> page(List<?> all, StubServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = Math.min(all.size(), (pageNo - 1) * pageSize);
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("total", all.size());
        page.put("list", new ArrayList<>(all.subList(from, Math.min(all.size(), from + pageSize))));
        return page;
    }

    /** Kilometres from the point [longitude, latitude] to the centre of the city (unknown: farthest). */
    private static double distance(double[] at, String city) {
        double[] to = cities.get(city);
        if (to == null) {
            return Double.MAX_VALUE;
        }
        double dLat = Math.toRadians(to[1] - at[1]);
        double dLng = Math.toRadians(to[0] - at[0]);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(at[1])) * Math.cos(Math.toRadians(to[1])) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static double number(StubServer.Call call, String name) {
        try {
            return Double.parseDouble(call.need(name, "参数错误：" + name));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("400001", "参数错误：" + name);
        }
    }

    private static void state(Booking b, String allowed, String message) {
        if (!allowed.contains(b.orderState)) {
            throw new StubServer.Fail("400010", message);
        }
    }

    private static Technician technicianOf(User user) {
        for (Technician t : technicians) {
            if (t.user == user) {
                return t;
            }
        }
        return null;
    }

    private static Technician technician(int id) {
        return id < 1 || id > technicians.size() ? null : technicians.get(id - 1);
    }

    /** The caller as an approved technician. */
    private static Technician approved(StubServer.Call call) {
        Technician t = technicianOf(call.user());
        if (t == null || !"02".equals(t.auditState)) {
            throw new StubServer.Fail("400010", "您还不是认证技师");
        }
        return t;
    }

    private static Service service(int id) {
        for (Service s : services) {
            if (s.id == id) {
                return s;
            }
        }
        throw new StubServer.Fail("400010", "服务不存在");
    }

    private static Booking booking(StubServer.Call call) {
        int id = Integer.parseInt(call.need("orderId", "订单不存在"));
        for (Booking b : bookings) {
            if (b.id == id) {
                return b;
            }
        }
        throw new StubServer.Fail("400010", "订单不存在");
    }

    /** The caller's own booking. */
    private static Booking own(StubServer.Call call) {
        Booking b = booking(call);
        if (b.user != call.user()) {
            throw new StubServer.Fail("400010", "订单不存在");
        }
        return b;
    }

    private static CardOrder cardOrder(StubServer.Call call, String param) {
        int id = Integer.parseInt(call.need(param, "请选择服务卡"));
        for (CardOrder order : cardOrders) {
            if (order.id == id && order.user == call.user()) {
                return order;
            }
        }
        throw new StubServer.Fail("400010", "服务卡不存在");
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }
}
