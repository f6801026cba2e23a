/*
 * Stand-in server (see StubServer), accounts area: SMS code, register, log in, reset and change
 * the password. Seed key "Accounts": {"users": [User...]}; the seed users' password is abc123.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class Accounts implements StubServer.Area {

    private static final String LOGIN = "/bingo/api/login/";

    @Override
    public void register(JsonObject seed) {
        for (JsonElement user : seed.getAsJsonArray("users")) {
            StubServer.addUser(StubServer.GSON.fromJson(user, User.class));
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
                return session(StubServer.addUser(user));
            }
        });
        // URLConfig.loginIn ends in ".htm.htm"; the app requests it so.
        StubServer.route(LOGIN + "loginIn.htm.htm", new StubServer.Handler() {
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
