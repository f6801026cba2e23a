/*
 * Stand-in server (see StubServer), points area: the points tab, the point account, transfers,
 * lucky-guess bets, the treasure chest and member cards. Seed key "Points": the lucky-guess periods
 * (the one without a winning number is open for bets), the digit rows with their point cost per
 * multiple, the treasure-chest periods (newest first) and the member grades.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Points implements StubServer.Area {

    private static final String API = "/bingo/api/";
    private static final String VERIFY = API + "verify/";

    private JsonArray luckyPeriods;
    private JsonArray multiples;
    private JsonArray treasurePeriods;
    private JsonArray grades;
    /** Per user: the transfers made and the lucky-guess bets placed, newest first. */
    private final Map<User, List<Map<String, Object>>> transfers = new HashMap<>();
    private final Map<User, List<Map<String, Object>>> bets = new LinkedHashMap<>();

    @Override
    public void register(JsonObject seed) {
        luckyPeriods = seed.getAsJsonArray("luckyPeriods");
        multiples = seed.getAsJsonArray("luckyMultiples");
        treasurePeriods = seed.getAsJsonArray("treasurePeriods");
        grades = seed.getAsJsonArray("memberGrades");
        StubServer.route(VERIFY + "point/bgIntegralHomeList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return home(call.user());
            }
        });
        StubServer.route(VERIFY + "bgAccountLog/bgAccountLogList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                // "03" is the point account, the only account a user has here
                return "03".equals(call.param("accountType")) ? call.user().pointLog : new ArrayList<>();
            }
        });
        StubServer.route(VERIFY + "bgAccountLog/bgPointUpList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<Map<String, Object>> ups = new ArrayList<>();
                for (Map<String, Object> entry : call.user().pointLog) {
                    if ("01".equals(entry.get("changeType"))) {
                        ups.add(entry);
                    }
                }
                return page(ups, call);
            }
        });
        StubServer.route(VERIFY + "point/bgMakeOverIntegral.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                transfer(call);
                return null;
            }
        });
        StubServer.route(VERIFY + "point/bgSelectIntegralAuditList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page(listOf(transfers, call.user()), call);
            }
        });
        StubServer.route(API + "bgLuckyGuess/bgLuckyGuessList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject data = new JsonObject();
                data.addProperty("lotteryTypeMc", "幸运猜");
                data.addProperty("newestPeriods", string(openLuckyPeriod(), "numberPeriods"));
                JsonArray drawn = new JsonArray();
                for (JsonElement period : luckyPeriods) {
                    if (!string(period.getAsJsonObject(), "winningNo").isEmpty()) {
                        drawn.add(period);
                    }
                }
                data.add("bgLuckyGuessList", drawn);
                data.add("bgLuckyMultipleList", multiples);
                return data;
            }
        });
        StubServer.route(VERIFY + "bgLuckyBuy/saveBgLuckyBuy.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                bet(call);
                return null;
            }
        });
        StubServer.route(VERIFY + "bgLuckyBuy/bgLuckyBuyByUserId.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return listOf(bets, call.user());
            }
        });
        StubServer.route(API + "bgRichTreasure/bgRichTreasureList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject newest = treasurePeriods.get(0).getAsJsonObject();
                JsonObject data = new JsonObject();
                data.add("nasdaqIndex", newest.get("nasdaqIndex"));
                data.add("numberPeriods", newest.get("numberPeriods"));
                data.add("treasureArray", newest.get("treasureArray"));
                data.addProperty("treasureNo", Integer.parseInt(call.need("treasureNo", "请输入财宝库号")));
                data.add("bgRichTreasureList", treasurePeriods);
                return data;
            }
        });
        StubServer.route(VERIFY + "bgRichWinning/bgRichWinningByUserId.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonArray won = new JsonArray();
                for (JsonElement period : treasurePeriods) {
                    if (treasureNo(call.user()).equals(string(period.getAsJsonObject(), "winningNo"))) {
                        won.add(period);
                    }
                }
                JsonObject data = new JsonObject();
                data.add("bgRichWinningByUserId", won);
                return data;
            }
        });
        StubServer.route(VERIFY + "user/memberGrade.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonArray list = new JsonArray();
                for (JsonElement grade : grades) {
                    JsonObject item = grade.getAsJsonObject().deepCopy();
                    // "01" activates a card, "02" renews the one the user has
                    item.addProperty("buyType", "01".equals(call.user().startState) ? "02" : "01");
                    list.add(item);
                }
                return list;
            }
        });
        StubServer.route(VERIFY + "user/memberActivate.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return activate(call);
            }
        });
    }

    /** The points tab (HomePoint); 400129 until the user has passed the real name check. */
    private Object home(User user) {
        if (!"Y".equals(user.ifRealname)) {
            throw new StubServer.Fail("400129", "积分功能需先完成实名认证，请前往“我的”进行认证");
        }
        JsonObject lucky = openLuckyPeriod();
        JsonObject treasure = treasurePeriods.get(0).getAsJsonObject();
        String treasureWin = string(treasure, "winningNo");
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("headPic", user.headPic);
        data.put("vipGrade", user.vipGrade == null ? "01" : user.vipGrade);
        data.put("point", user.point);
        data.put("treasureNo", treasureNo(user));
        data.put("lotteryType", string(treasure, "lotteryType"));
        data.put("numberPeriods", string(treasure, "numberPeriods"));
        data.put("winningNo", treasureWin);
        data.put("isWin", treasureWin.isEmpty() ? "03" : treasureWin.equals(treasureNo(user)) ? "02" : "01");
        data.put("lotteryTypeGood", string(lucky, "lotteryType"));
        data.put("numberPeriodsGood", string(lucky, "numberPeriods"));
        data.put("winningNoGood", "");
        // the open period is not drawn yet: "03" waiting when the user bet on it, else "00"
        String isWinGood = "00";
        for (Map<String, Object> bet : listOf(bets, user)) {
            if (bet.get("numberPeriods").equals(string(lucky, "numberPeriods"))) {
                isWinGood = "03";
            }
        }
        data.put("isWinGood", isWinGood);
        return data;
    }

    /** Moves points to the member named by mobile, card number and name, once the SMS code holds. */
    private void transfer(StubServer.Call call) {
        User user = call.user();
        String mobile = call.need("mobile", "请输入手机号");
        User to = StubServer.userByMobile(mobile);
        String name = call.need("realName", "请输入对方姓名");
        if (to == null || !to.cardNumber.equals(call.need("cardNumber", "请输入会员卡号"))
                || !name.equals(to.realName != null ? to.realName : to.userName)) {
            throw new StubServer.Fail("400201", "对方会员信息不符");
        }
        if (to == user) {
            throw new StubServer.Fail("400202", "不能转让给自己");
        }
        double points;
        try {
            points = Double.parseDouble(call.need("makePoints", "请输入转出积分"));
        } catch (NumberFormatException e) {
            points = 0;
        }
        if (points <= 0) {
            throw new StubServer.Fail("400203", "请输入正确的转出积分");
        }
        if (points > user.point) {
            throw new StubServer.Fail("400204", "积分不足");
        }
        StubServer.checkSms(mobile, call.param("messageCode"));
        user.changePoint(-points, "11", "积分转出");
        to.changePoint(points, "12", "积分转入");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("realName", name);
        record.put("mobile", mobile);
        record.put("cardNumber", to.cardNumber);
        record.put("makePoints", points);
        record.put("auditState", "01");
        record.put("auditStateMc", "已到账");
        record.put("createdTime", now());
        listOf(transfers, user).add(0, record);
    }

    /** Places a bet on the open period: the digit row's cost times the multiple, from the points. */
    private void bet(StubServer.Call call) {
        User user = call.user();
        JsonObject row = null;
        for (JsonElement multiple : multiples) {
            if (multiple.getAsJsonObject().get("id").getAsString().equals(call.param("multipleId"))) {
                row = multiple.getAsJsonObject();
            }
        }
        if (row == null) {
            throw new StubServer.Fail("400211", "请选择购买位数");
        }
        JsonObject period = openLuckyPeriod();
        if (!string(period, "numberPeriods").equals(call.param("numberPeriods"))) {
            throw new StubServer.Fail("400212", "该期已截止购买");
        }
        int digits = row.get("guessNum").getAsInt();
        String number = call.need("bettingNumber", "请输入购买号码");
        if (!number.matches("[0-9]{1," + digits + "}")) {
            throw new StubServer.Fail("400213", "请输入" + digits + "位购买号码");
        }
        int multiple;
        try {
            multiple = Integer.parseInt(call.need("multiple", "请输入购买倍数"));
        } catch (NumberFormatException e) {
            multiple = 0;
        }
        if (multiple < 1) {
            throw new StubServer.Fail("400214", "请输入正确的购买倍数");
        }
        int cost = (int) row.get("usePoint").getAsDouble() * multiple;
        if (cost > user.point) {
            throw new StubServer.Fail("400204", "积分不足");
        }
        user.changePoint(-cost, "13", "幸运猜");
        List<Map<String, Object>> mine = listOf(bets, user);
        Map<String, Object> bet = new LinkedHashMap<>();
        bet.put("id", mine.size() + 1);
        bet.put("numberPeriods", string(period, "numberPeriods"));
        bet.put("lotteryPeriods", string(period, "numberPeriods"));
        bet.put("lotteryTime", string(period, "lotteryTime"));
        bet.put("betTime", now());
        bet.put("bettingNumber", number);
        bet.put("multiple", multiple);
        bet.put("point", cost);
        bet.put("isWin", "03");
        bet.put("isWinMc", "待开奖");
        bet.put("winPoints", 0);
        mine.add(0, bet);
    }

    /** Starts the WeChat payment of a member card; paid, it activates or renews the card. */
    private Object activate(StubServer.Call call) {
        final User user = call.user();
        String code = call.need("gradeCode", "请选择会员卡");
        JsonObject grade = null;
        for (JsonElement item : grades) {
            if (code.equals(string(item.getAsJsonObject(), "gradeCode"))) {
                grade = item.getAsJsonObject();
            }
        }
        if (grade == null) {
            throw new StubServer.Fail("400221", "会员卡不存在");
        }
        final JsonObject card = grade;
        int orderId = Payments.nextOrderId();
        Payments.start(orderId, new Payments.Paid() {
            @Override
            public void paid() {
                Calendar end = Calendar.getInstance();
                try {
                    if ("01".equals(user.startState) && end.getTime().before(format().parse(user.expireTime))) {
                        end.setTime(format().parse(user.expireTime));
                    }
                } catch (java.text.ParseException e) {
                    throw new IllegalStateException(e);
                }
                end.add(Calendar.YEAR, 1);
                user.startState = "01";
                user.vipGrade = string(card, "gradeCode");
                user.vipGradeMc = string(card, "cardName");
                user.vipTypeMc = "年费会员";
                user.expireTime = format().format(end.getTime());
            }
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("orderId", orderId);
        // These WeChat parameters are also built locally by Payments, with a prepayid made from
        // the time and order id and an MD5 sign, not fetched from WeChat Pay.
        data.put("orderInfo", Payments.wechat(orderId, card.get("annualFee").getAsDouble()));
        return data;
    }

    private JsonObject openLuckyPeriod() {
        for (JsonElement period : luckyPeriods) {
            if (string(period.getAsJsonObject(), "winningNo").isEmpty()) {
                return period.getAsJsonObject();
            }
        }
        throw new StubServer.Fail("400210", "暂无可购买的期数");
    }

    /** The user's vault number in the treasure chest draws. */
    private static String treasureNo(User user) {
        return String.valueOf(100000 + user.id);
    }

    private static List<Map<String, Object>> listOf(Map<User, List<Map<String, Object>>> lists, User user) {
        if (!lists.containsKey(user)) {
            lists.put(user, new ArrayList<Map<String, Object>>());
        }
        return lists.get(user);
    }

    /** One page (pageNo from 1, pageSize) of the list, with the list's total. */
    private static Map<String, Object> page(List<?> list, StubServer.Call call) {
        int pageNo = call.param("pageNo") == null ? 1 : Integer.parseInt(call.param("pageNo"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        int from = Math.min(list.size(), Math.max(0, (pageNo - 1) * pageSize));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total", list.size());
        data.put("list", new ArrayList<>(list.subList(from, Math.min(list.size(), from + pageSize))));
        return data;
    }

    private static String string(JsonObject object, String name) {
        return object.get(name).getAsString();
    }

    private static SimpleDateFormat format() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    private static String now() {
        return format().format(new Date());
    }
}
