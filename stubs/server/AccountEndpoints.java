// Stand-in for the app's server: the account endpoints (sign-in, binding, nick, friend, account
// deletion) and the two pay-order endpoints. Sign-in and billing are plain stand-ins: no SMS code
// was ever sent and no WeChat code can be exchanged from here, so every sign-in is refused, and an
// order is made but never paid, so no membership changes. Signed-in users exist only where a
// test's own call adds one (signIn); for them the other endpoints do their work in memory.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

public class AccountEndpoints {

    /** Answer code of a request whose session the server does not know. */
    public static final int NOT_SIGNED_IN = 9;

    /** The plans the profile offers, by the tag of their card: price in fen. */
    public static final Map<String, Integer> PLANS = new LinkedHashMap<>();

    static {
        PLANS.put("1", 600);
        PLANS.put("2", 3000);
        PLANS.put("3", 6800);
    }

    public static class User {
        public String userId;
        public String userPhone;
        public String userNick;
        public long createTime = System.currentTimeMillis();
        /** 0: never a member. Only a paid order could move it, and none is paid here. */
        public long vipExpiryDate;
        public String wxOpenId;
        public String wxUserNick;
        public String wxHeadImgUrl;
        public String friendId;
    }

    /** Kept across servers, as one server runs at a time on its port. */
    private static final Map<String, User> users = new LinkedHashMap<>();
    private static final Map<String, String> sessions = new HashMap<>();
    private static int orderCount;

    public static void register(AppServer server) {
        server.route("/user/login", (request, rest) -> login(request, rest));
        server.route("/user/bind/phone/", (request, rest) -> bindPhone(request, rest));
        server.route("/user/bind/wx/", (request, rest) -> bindWx(request));
        server.route("/user/del/account", (request, rest) -> deleteAccount(request));
        server.route("/user/new/info", (request, rest) -> info(request));
        server.route("/user/nick/list/", (request, rest) -> nickList(request, AppServer.decode(rest)));
        server.route("/user/nick", (request, rest) -> setNick(request));
        server.route("/chat/set", (request, rest) -> setFriend(request));
        server.route("/pay/alipay/order/", (request, rest) -> order(request, rest, false));
        server.route("/wx/pay/order/", (request, rest) -> order(request, rest, true));
    }

    /**
     * Adds a signed-in user, for a test's own call, and returns the session token.
     */
    public static String signIn(String userPhone, String userNick) {
        synchronized (AccountEndpoints.class) {
            User user = new User();
            user.userId = UUID.randomUUID().toString();
            user.userPhone = userPhone;
            user.userNick = userNick;
            users.put(user.userId, user);
            String token = UUID.randomUUID().toString().replace("-", "");
            sessions.put(token, user.userId);
            return token;
        }
    }

    /**
     * The user whose session token the request carries in any of its headers (the app names that
     * header itself), or null.
     */
    static User user(RecordedRequest request) {
        for (String name : request.getHeaders().names()) {
            for (String value : request.getHeaders().values(name)) {
                for (Map.Entry<String, String> session : sessions.entrySet()) {
                    if (value.contains(session.getKey())) {
                        return users.get(session.getValue());
                    }
                }
            }
        }
        return null;
    }

    /**
     * POST is the sign-in by phone and SMS code, a path rest of "/wx/{code}" the sign-in by a
     * WeChat code; neither is accepted (see the top of this file). GET answers the signed-in
     * user's account.
     */
    static synchronized MockResponse login(RecordedRequest request, String rest) {
        if (rest.startsWith("/wx/")) {
            return AppServer.reply(1, "微信授权无效，请重新授权");
        }
        if (!rest.isEmpty()) {
            return new MockResponse().setResponseCode(404);
        }
        if ("POST".equals(request.getMethod())) {
            return AppServer.reply(1, "验证码错误");
        }
        return info(request);
    }

    static synchronized MockResponse info(RecordedRequest request) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return account(user, "获取成功");
    }

    /** The phone is the path rest, the SMS code the form field "code"; no code is valid here. */
    static synchronized MockResponse bindPhone(RecordedRequest request, String phone) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        if (phone.isEmpty() || AppServer.form(request).get("code") == null) {
            return AppServer.reply(1, "请输入手机号和验证码");
        }
        return AppServer.reply(1, "验证码错误");
    }

    /** The WeChat code cannot be exchanged here. */
    static synchronized MockResponse bindWx(RecordedRequest request) {
        if (user(request) == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        return AppServer.reply(1, "微信授权无效，请重新授权");
    }

    static synchronized MockResponse deleteAccount(RecordedRequest request) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        users.remove(user.userId);
        sessions.values().removeIf(user.userId::equals);
        for (User other : users.values()) {
            if (user.userId.equals(other.friendId)) {
                other.friendId = null;
            }
        }
        return AppServer.reply(0, "账户已注销");
    }

    /** The form field "nick", 1 to 16 characters. */
    static synchronized MockResponse setNick(RecordedRequest request) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        String nick = AppServer.form(request).get("nick");
        if (nick == null || nick.trim().isEmpty() || nick.trim().length() > 16) {
            return AppServer.reply(1, "昵称长度应为1到16个字符");
        }
        user.userNick = nick.trim();
        return AppServer.reply(0, "昵称修改成功");
    }

    /** The other users whose nick holds the path rest. */
    static synchronized MockResponse nickList(RecordedRequest request, String nick) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        JsonArray rows = new JsonArray();
        for (User other : users.values()) {
            if (other != user && other.userNick != null && !nick.isEmpty() && other.userNick.contains(nick)) {
                JsonObject row = new JsonObject();
                row.addProperty("userId", other.userId);
                row.addProperty("userNick", other.userNick);
                rows.add(row);
            }
        }
        JsonObject body = AppServer.body(0, "查询成功");
        body.add("rows", rows);
        return AppServer.json(body.toString());
    }

    /** Makes the user of the form field "friendId" the chat partner. */
    static synchronized MockResponse setFriend(RecordedRequest request) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        User friend = users.get(AppServer.form(request).get("friendId"));
        if (friend == null || friend == user) {
            return AppServer.reply(1, "找不到该用户");
        }
        user.friendId = friend.userId;
        return AppServer.reply(0, "已设置聊天对象：" + friend.userNick);
    }

    /**
     * An order for the plan of the path rest: for Alipay the order text, for WeChat the fields of
     * its pay request. Billing is a stand-in: no order is ever reported paid.
     */
    static synchronized MockResponse order(RecordedRequest request, String plan, boolean wx) {
        User user = user(request);
        if (user == null) {
            return AppServer.reply(NOT_SIGNED_IN, "登录已失效，请重新登录");
        }
        Integer price = PLANS.get(plan);
        if (price == null) {
            return AppServer.reply(1, "套餐不存在");
        }
        String orderNo = String.format("%d%06d", System.currentTimeMillis(), ++orderCount);
        JsonObject body = AppServer.body(0, "订单已生成");
        if (wx) {
            JsonObject req = new JsonObject();
            req.addProperty("appId", "");
            req.addProperty("partnerId", "");
            req.addProperty("prepayId", orderNo);
            req.addProperty("packageValue", "Sign=WXPay");
            req.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            req.addProperty("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
            req.addProperty("sign", "");
            body.add("data", req);
        } else {
            body.addProperty("data", "out_trade_no=" + orderNo + "&total_amount=" + (price / 100.0)
                    + "&subject=plan" + plan + "&buyer=" + user.userId);
        }
        return AppServer.json(body.toString());
    }

    /** The account as LoginResp holds it, with the session cookie the app keeps. */
    private static MockResponse account(User user, String msg) {
        JsonObject data = new JsonObject();
        data.addProperty("userId", user.userId);
        data.addProperty("userPhone", user.userPhone);
        data.addProperty("userNick", user.userNick);
        data.addProperty("vipExpiryDate", user.vipExpiryDate);
        data.addProperty("createTime", user.createTime);
        data.addProperty("wxOpenId", user.wxOpenId);
        data.addProperty("wxUserNick", user.wxUserNick);
        data.addProperty("wxHeadImgUrl", user.wxHeadImgUrl);
        JsonObject body = AppServer.body(0, msg);
        body.add("data", data);
        String token = null;
        for (Map.Entry<String, String> session : sessions.entrySet()) {
            if (session.getValue().equals(user.userId)) {
                token = session.getKey();
            }
        }
        return AppServer.json(body.toString()).addHeader("Set-Cookie", "token=" + token + "; Path=/");
    }
}
