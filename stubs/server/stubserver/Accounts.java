/*
 * Stand-in server (see StubServer), accounts area: SMS code, register, log in, reset and change
 * the password; the mine tab's user centre, push setting, head picture, real name, inviter code,
 * health record and messages; the pages about us and invite. Seed key "Accounts": {"users":
 * [User...], "serviceTel", "hint", "about" (the about-us text), "messages": [{bigType, title,
 * content, createdTime}...] (shown to every user)}; the seed users' password is abc123.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Accounts implements StubServer.Area {

    private static final String LOGIN = "/bingo/api/login/";
    private static final String USER = "/bingo/api/verify/user/";

    private static JsonObject seed;
    /** Health records (healthInfor) by user id. */
    private static final Map<Integer, JsonObject> health = new HashMap<>();
    /** Each user's own messages by user id, newest first; the seed's messages go to everyone. */
    private static final Map<Integer, List<JsonObject>> messages = new HashMap<>();
    private static int lastMessageId;

    /**
     * The user's health record as HealthyBean reads it (bloodPressure, diya, stature, weight as
     * numbers, medicalHistory), a copy the caller may add to; null when the user has none.
     */
    public static synchronized JsonObject healthRecord(User user) {
        JsonObject record = health.get(user.id);
        return record == null ? null : record.deepCopy();
    }

    /** Adds a message for the user (NewsBean.ListBean) of the type bigType ("00", "01", "02"). */
    public static synchronized void addMessage(User user, String bigType, String title, String content) {
        if (!messages.containsKey(user.id)) {
            messages.put(user.id, new ArrayList<JsonObject>());
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", ++lastMessageId);
        message.addProperty("bigType", bigType);
        message.addProperty("title", title);
        message.addProperty("content", content);
        message.addProperty("createdTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        messages.get(user.id).add(0, message);
    }

    @Override
    public void register(JsonObject seed) {
        Accounts.seed = seed;
        for (JsonElement each : seed.getAsJsonArray("users")) {
            User user = StubServer.GSON.fromJson(each, User.class);
            double point = user.point;
            user.point = 0;
            user.changePoint(point, "00", "期初积分"); // the seed balance comes with its entry in the point account
            StubServer.addUser(user);
        }
        for (JsonElement each : seed.getAsJsonArray("messages")) {
            each.getAsJsonObject().addProperty("id", ++lastMessageId);
        }
        StubServer.route(LOGIN + "getVerificationCode.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                StubServer.sendSms(call.need("mobile", "请输入手机号"));
                return null;
            }
        });
        StubServer.route(LOGIN + "userRegister.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String mobile = call.need("mobile", "请输入手机号");
                String pwd = call.need("pwd", "请输入密码");
                if (StubServer.userByMobile(mobile) != null) {
                    throw new StubServer.Fail("400003", "该手机号已注册");
                }
                StubServer.checkSms(mobile, call.param("messageCode"));
                User user = new User();
                user.mobile = mobile;
                user.pwd = pwd;
                user.userName = call.param("userName");
                user.regCode = call.param("regCode");
                StubServer.addUser(user);
                addMessage(user, "00", "注册成功", "欢迎加入，您的会员卡号为" + user.cardNumber);
                return session(user);
            }
        });
        StubServer.route(LOGIN + "loginIn.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User user = registered(call);
                if (!user.pwd.equals(call.need("pwd", "请输入密码"))) {
                    throw new StubServer.Fail("400006", "密码错误");
                }
                return session(user);
            }
        });
        final StubServer.Handler reset = new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User user = registered(call);
                String pwd = call.need("pwd", "请输入密码");
                StubServer.checkSms(user.mobile, call.param("messageCode"));
                user.pwd = pwd;
                return null;
            }
        };
        StubServer.route(LOGIN + "resetPassword.htm", reset);
        // ForgetPwdActivity posts mobile + pwd + messageCode here, ChangePwdActivity mobile + pwd +
        // oldPwd with its tokenId.
        StubServer.route(LOGIN + "changePassword.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                if (call.param("oldPwd") == null) {
                    return reset.handle(call);
                }
                User user = call.user();
                if (user == null) {
                    throw new StubServer.Fail("400005", "登录已失效，请重新登录");
                }
                if (!user.pwd.equals(call.param("oldPwd"))) {
                    throw new StubServer.Fail("400006", "原密码错误");
                }
                user.pwd = call.need("pwd", "请输入新密码");
                return null;
            }
        });
        StubServer.route(USER + "userCenter.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return userInfo(call.user());
            }
        });
        StubServer.route(USER + "updateVipUserIsPush.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                call.user().isPush = call.need("isPush", "请选择是否推送");
                return null;
            }
        });
        // The picture upload of any screen (head picture, order comments): stores the file.
        StubServer.route("/bingo/api/verify/bgVipOrder/orderCommentPic.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return upLoadImg(picture(call, "commentPic"));
            }
        });
        StubServer.route(USER + "updateHeadPic.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                call.user().headPic = picture(call, "headImg");
                return upLoadImg(call.user().headPic);
            }
        });
        StubServer.route(USER + "updateVipUser.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User user = call.user();
                String realName = call.need("realName", "请输入姓名");
                String idCar = call.need("idCar", "请输入身份证号");
                StubServer.checkSms(user.mobile, call.param("messageCode"));
                user.realName = realName;
                user.idCar = idCar;
                user.ifRealname = "Y";
                return null;
            }
        });
        // The inviter of the member card: a share code or the inviter's mobile.
        StubServer.route(USER + "saveLookCode.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                String code = call.need("regCode", "请输入邀请码或邀请人手机号");
                User inviter = StubServer.userByShareCode(code);
                if (inviter == null) {
                    inviter = StubServer.userByMobile(code);
                }
                if (inviter == null || inviter == call.user()) {
                    throw new StubServer.Fail("400007", "邀请码无效");
                }
                call.user().regCode = inviter.shareCode;
                return null;
            }
        });
        StubServer.route(USER + "healthInfor.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                JsonObject record = new JsonObject();
                record.addProperty("bloodPressure", number(call, "bloodPressure", "请输入高压"));
                record.addProperty("diya", number(call, "diya", "请输入低压"));
                record.addProperty("stature", number(call, "stature", "请输入身高"));
                record.addProperty("weight", number(call, "weight", "请输入体重"));
                record.addProperty("medicalHistory", call.need("medicalHistory", "请输入病史"));
                synchronized (Accounts.class) {
                    health.put(call.user().id, record);
                }
                return null;
            }
        });
        // Messages of a type (bigType "00" system, "01" order, "02" activity; none: all), paged.
        StubServer.route("/bingo/api/verify/Appmanage/queryMassageList.htm", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                List<JsonObject> all = new ArrayList<>();
                synchronized (Accounts.class) {
                    if (messages.containsKey(call.user().id)) {
                        all.addAll(messages.get(call.user().id));
                    }
                }
                for (JsonElement each : Accounts.seed.getAsJsonArray("messages")) {
                    all.add(each.getAsJsonObject());
                }
                String bigType = call.param("bigType");
                JsonArray list = new JsonArray();
                int total = 0;
                int pageNo = Integer.parseInt(call.need("pageNo", "缺少页码"));
                int pageSize = Integer.parseInt(call.need("pageSize", "缺少每页条数"));
                for (JsonObject m : all) {
                    if (bigType == null || bigType.equals(m.get("bigType").getAsString())) {
                        if (total >= (pageNo - 1) * pageSize && total < pageNo * pageSize) {
                            list.add(m);
                        }
                        total++;
                    }
                }
                JsonObject page = new JsonObject();
                page.addProperty("total", total);
                page.add("list", list);
                return page;
            }
        });
        StubServer.route("/h5/aboutus.html", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                return page("关于我们", "<p>" + html(Accounts.seed.get("about").getAsString()) + "</p><p>客服电话："
                        + html(Accounts.seed.get("serviceTel").getAsString()) + "</p>");
            }
        });
        // MineFragment's invite page: the inviter's share code, to be given at registration.
        StubServer.route("/h5/Invitenewpeople.html", new StubServer.Handler() {
            @Override
            public Object handle(StubServer.Call call) {
                User inviter = StubServer.userByShareCode(String.valueOf(call.param("shareCode")));
                if (inviter == null) {
                    return page("邀请好友", "<p>邀请码无效</p>");
                }
                String name = inviter.userName != null ? inviter.userName
                        : inviter.mobile.substring(0, 3) + "****" + inviter.mobile.substring(7);
                return page("邀请好友", "<p>" + html(name) + "邀请您注册会员</p><p>注册时填写邀请码："
                        + html(inviter.shareCode) + "</p>");
            }
        });
    }

    /** What userCenter answers (UserInfo): the user's own figures, and the service phone. */
    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("userName", user.userName);
        info.put("mobile", user.mobile);
        info.put("email", user.email);
        info.put("headPic", user.headPic);
        info.put("cardNumber", user.cardNumber);
        info.put("shareCode", user.shareCode);
        info.put("regCode", user.regCode);
        info.put("point", user.point);
        info.put("realName", user.realName);
        info.put("idCar", user.idCar);
        info.put("ifRealname", user.ifRealname);
        info.put("ifRealnameMc", "Y".equals(user.ifRealname) ? "已实名" : "未实名");
        info.put("isPush", user.isPush);
        info.put("isPushMC", "Y".equals(user.isPush) ? "开启" : "关闭");
        info.put("startState", user.startState);
        info.put("startStateMc", "00".equals(user.startState) ? "未激活" : "已激活");
        // no member card bought: the points area's grade 01, 游客
        info.put("vipGrade", user.vipGrade == null ? "01" : user.vipGrade);
        info.put("vipGradeMc", user.vipGradeMc == null ? "游客" : user.vipGradeMc);
        info.put("vipTypeMc", user.vipTypeMc);
        info.put("expireTime", user.expireTime);
        info.put("expireDay", expireDay(user.expireTime));
        info.put("serviceTel", seed.get("serviceTel").getAsString());
        info.put("hint", seed.get("hint").getAsString());
        return info;
    }

    /** Days from today to the end date (its first ten characters, yyyy-MM-dd); 0 when none. */
    private static long expireDay(String expireTime) {
        if (expireTime == null) {
            return 0;
        }
        try {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
            long today = day.parse(day.format(new Date())).getTime();
            return Math.round((day.parse(expireTime.substring(0, 10)).getTime() - today) / 86400000.0);
        } catch (java.text.ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String picture(StubServer.Call call, String field) {
        String address = call.file(field);
        if (address == null) {
            throw new StubServer.Fail("400001", "请选择图片");
        }
        return address;
    }

    private static Map<String, String> upLoadImg(String address) {
        Map<String, String> img = new HashMap<>();
        img.put("commentPic", address);
        return img;
    }

    private static double number(StubServer.Call call, String name, String message) {
        try {
            return Double.parseDouble(call.need(name, message));
        } catch (NumberFormatException e) {
            throw new StubServer.Fail("400001", message);
        }
    }

    private static StubServer.Page page(String title, String body) {
        return new StubServer.Page("text/html;charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                + title + "</title></head><body><h3>" + title + "</h3>" + body + "</body></html>");
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static User registered(StubServer.Call call) {
        User user = StubServer.userByMobile(call.need("mobile", "请输入手机号"));
        if (user == null) {
            throw new StubServer.Fail("400004", "该手机号未注册");
        }
        return user;
    }

    /** What register and log in answer (RegisterBean): a new session of the user. */
    private static JsonObject session(User user) {
        JsonObject data = new JsonObject();
        data.addProperty("id", user.id);
        data.addProperty("tokenId", StubServer.login(user));
        data.addProperty("shareCode", user.shareCode);
        data.addProperty("mobile", user.mobile);
        data.addProperty("cardNumber", user.cardNumber);
        return data;
    }
}
