// Stand-in for the marketplace's server: accounts. Login, register, SMS codes, logout, user info and its edits,
// password, account deletion, and the Steam sign-in pages (a plain stand-in for the third-party sign-in).
package marketserver;

import java.util.Map;
import java.util.regex.Pattern;

import static marketserver.MarketServer.fail;
import static marketserver.MarketServer.notLoggedIn;
import static marketserver.MarketServer.ok;
import static marketserver.Store.b64;
import static marketserver.Store.map;
import static marketserver.Store.money;

final class AccountHandlers {

    private static final Pattern PHONE = Pattern.compile("1\\d{10}");
    private static final Pattern USER_NAME = Pattern.compile("[A-Za-z0-9_]{3,25}");

    private AccountHandlers() {
    }

    static void register(MarketServer server, Store store) {

        // account + password, or phone + SMS code; the data is Base64 of LoginSuccessModel's JSON
        server.route("trade/login/login", r -> {
            String account = r.opt("username", "user_name", "account");
            String password = r.opt("password");
            String mobile = r.opt("mobile", "phone", "mobile_phone");
            String code = r.opt("sms_code", "code");
            Store.User u;
            if (account != null || password != null) {
                if (account == null || password == null) {
                    return fail(400, "请输入账号和密码");
                }
                u = store.findUser(account);
                if (u == null) {
                    return fail(400, "账号不存在");
                }
                if (u.password.isEmpty() || !u.password.equals(password)) {
                    return fail(400, "账号或密码错误");
                }
            } else if (mobile != null) {
                if (code == null) {
                    return fail(400, "请输入验证码");
                }
                u = store.findByPhone(mobile);
                if (u == null) {
                    return fail(400, "该手机号未注册");
                }
                if (!store.useSms(mobile, code)) {
                    return fail(400, "验证码错误或已失效");
                }
            } else {
                return fail(400, "请输入账号和密码");
            }
            return ok("登录成功", b64(store.loginInfo(u, login(store, r, u))));
        });

        // phone + SMS code make a new account; the data is Base64 of the login JSON (token, customer_id...)
        server.route("trade/login/userRegister", r -> {
            String phone = r.opt("phone", "mobile");
            String code = r.opt("sms_code", "code");
            if (phone == null || !PHONE.matcher(phone).matches()) {
                return fail(400, "请输入正确的手机号");
            }
            if (code == null) {
                return fail(400, "请输入验证码");
            }
            if (store.findByPhone(phone) != null) {
                return fail(400, "该手机号已注册");
            }
            if (!store.useSms(phone, code)) {
                return fail(400, "验证码错误或已失效");
            }
            Store.User u = store.newUser();
            u.mobilePhone = phone;
            u.userName = phone;
            u.nickName = "用户" + phone.substring(phone.length() - 4);
            if (r.opt("password") != null) {
                u.password = r.opt("password");
            }
            return ok("注册成功", b64(store.loginInfo(u, login(store, r, u))));
        });

        // a code to any phone; the slide check's csessionid must come along
        server.route("trade/login/send_sms", r -> {
            String mobile = r.opt("mobile", "phone");
            if (mobile == null || !PHONE.matcher(mobile).matches()) {
                return fail(400, "请输入正确的手机号");
            }
            if (r.opt("csessionid", "sessionid") == null) {
                return fail(400, "请先完成滑动验证");
            }
            store.issueSms(mobile, r.path);
            return ok("验证码已发送", null);
        });

        // a code to the logged-in user's own phone
        server.route("trade/login/send_sms_self", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            if (u.mobilePhone.isEmpty()) {
                return fail(400, "请先绑定手机号");
            }
            if (r.opt("csessionid", "sessionid") == null) {
                return fail(400, "请先完成滑动验证");
            }
            store.issueSms(u.mobilePhone, r.path);
            return ok("验证码已发送", null);
        });

        // ends the session named by the token or the cookie; answers 200 either way
        server.route("trade/login/logout", r -> {
            String token = r.token() != null ? r.token() : r.sessionToken();
            if (token != null) {
                store.tokens.remove(token);
                store.sessions.values().removeIf(t -> t.equals(token));
            }
            return ok("退出登录成功", null);
        });

        // data is the JSON text of UserInformationModel.DataBean; its user_info is Base64 of UserInfoBean's JSON
        server.route("trade/customer/user_info", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            Map<String, Object> data = map(
                    "user_info", b64(store.userInfo(u)),
                    "balance_info", map("balance_id", u.customerId, "customer_id", u.customerId,
                            "balance_all", money(u.balance), "cash_out", money(u.cashOut), "cash_out_not", "0.00",
                            "update_time", String.valueOf(Store.now())),
                    "wish_count", String.valueOf(u.goodsWishes.size() + u.productWishes.size()));
            return ok("获取成功", MarketServer.GSON.toJson(data));
        });

        // changes the fields given (nickname, username, phone, email, steam_trade_url, steam_api_key)
        server.route("trade/customer/edit_user_info", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String nickname = r.opt("nickname", "nick_name");
            String username = r.opt("username", "user_name");
            String phone = r.opt("phone", "mobile_phone", "mobile");
            String email = r.opt("email");
            String tradeUrl = r.opt("steam_trade_url");
            String apiKey = r.opt("steam_api_key");
            if (nickname == null && username == null && phone == null && email == null && tradeUrl == null && apiKey == null) {
                return fail(400, "修改内容不能为空");
            }
            if (nickname != null && nickname.length() > 20) {
                return fail(400, "昵称不能超过20个字");
            }
            if (username != null && !username.equals(u.userName)) {
                if (!USER_NAME.matcher(username).matches()) {
                    return fail(400, "用户名由英文字母、数字、下划线组成，3-25位");
                }
                if (store.findByUserName(username) != null) {
                    return fail(400, "用户名已被占用");
                }
            }
            if (phone != null && !phone.equals(u.mobilePhone)) {
                if (!PHONE.matcher(phone).matches()) {
                    return fail(400, "请输入正确的手机号");
                }
                if (store.findByPhone(phone) != null) {
                    return fail(400, "该手机号已被使用");
                }
            }
            if (nickname != null) {
                u.nickName = nickname;
            }
            if (username != null) {
                u.userName = username;
            }
            if (phone != null) {
                u.mobilePhone = phone;
            }
            if (email != null) {
                u.email = email;
            }
            if (tradeUrl != null) {
                u.steamTradeUrl = tradeUrl;
            }
            if (apiKey != null) {
                u.steamApiKey = apiKey;
            }
            return ok("修改成功", null);
        });

        // real-name data (real_name, and id_card when given)
        server.route("trade/customer/user_info_supplement", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String realName = r.opt("real_name");
            if (realName == null) {
                return fail(400, "请输入真实姓名");
            }
            u.realName = realName;
            if (r.opt("id_card") != null) {
                u.idCard = r.opt("id_card");
            }
            return ok("实名认证成功", null);
        });

        // password + password_conf, checked with a code sent to the user's phone (send_sms_self)
        server.route("trade/customer/edit_password", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            String password = r.opt("password");
            String conf = r.opt("password_conf");
            String code = r.opt("sms_code");
            if (password == null || conf == null) {
                return fail(400, "请输入新密码");
            }
            if (!password.equals(conf)) {
                return fail(400, "两次输入的密码不一致");
            }
            if (password.length() < 6) {
                return fail(400, "密码长度不能少于6位");
            }
            if (u.mobilePhone.isEmpty()) {
                return fail(400, "请先绑定手机号");
            }
            if (code == null) {
                return fail(400, "请输入验证码");
            }
            if (!store.useSms(u.mobilePhone, code)) {
                return fail(400, "验证码错误或已失效");
            }
            u.password = password;
            return ok("修改密码成功", null);
        });

        // the account goes: its sessions end, its products leave the market, login is refused from now on
        server.route("trade/customer/delete_account", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            u.deleted = true;
            store.dropTokens(u);
            for (Store.Product p : store.products) {
                if (p.ownerId == u.customerId) {
                    p.onSale = false;
                }
            }
            return ok("注销账号成功", null);
        });

        // 200 when cookie_str carries a live session of the user's Steam account, 500 when the app must open the
        // Steam sign-in
        server.route("trade/order/check_steam_login", r -> {
            Store.User u = r.user();
            if (u == null) {
                return notLoggedIn();
            }
            if (!store.steamSignedIn(u, r.opt("cookie_str"))) {
                return fail(500, "请先登录Steam");
            }
            return ok("Steam已登录", null);
        });

        // Steam sign-in pages. A GET (the WebView) answers a page whose text is the JSON SteamLoginJsBridge
        // reads: {"code","msg","data"} with data = Base64 of SteamReturnAnalysisModel's JSON; refusals code 999.
        // A POST answers the same JSON as application/json (refusals 400 / 401). A sign-in sets the Steam
        // session cookie (steam_session) of the Steam account signed in.

        // sign in through Steam without an account: the Steam account (steamid, or the stand-in's default)
        // logs in its user, or a new user bound to it
        server.route("trade/login/loginSteam", r -> {
            String steamid = r.opt("steamid");
            if (steamid == null) {
                steamid = Store.str(store.seed, "steam_login_default");
            }
            Store.User u = store.findBySteam(steamid);
            if (u == null) {
                u = store.newUser();
                String persona = store.steamPersonas.get(steamid);
                u.userName = "steam_" + steamid.substring(steamid.length() - 6);
                u.nickName = persona != null ? persona : u.userName;
                store.bindSteam(u, steamid);
            }
            steamSession(store, r, u);
            return steamPage(r, 200, "Steam登录成功", b64(store.steamInfo(u, login(store, r, u))));
        });

        // the logged-in user signs in to Steam again (binding it when unbound)
        server.route("trade/customer/loginSteam", r -> bindPage(store, r, "Steam登录成功"));

        // binds a Steam account (steamid, or one the stand-in makes for the user) and brings its inventory in
        server.route("trade/customer/bind_steam", r -> bindPage(store, r, "绑定Steam成功"));

        server.route("trade/customer/unbind_steam", r -> {
            Store.User u = pageUser(store, r);
            if (u == null) {
                return steamPage(r, r.isGet() ? 999 : 401, "请先登录", null);
            }
            if (u.steamid.isEmpty()) {
                return steamPage(r, r.isGet() ? 999 : 400, "未绑定Steam账号", null);
            }
            store.unbindSteam(u);
            return steamPage(r, 200, "解绑Steam成功", b64(store.steamInfo(u, pageToken(store, r, u))));
        });
    }

    /** Issues a token and a session cookie (the app keeps the cookie of trade/login/login). */
    private static String login(Store store, MarketServer.Req r, Store.User u) {
        String token = store.issueToken(u);
        String session = store.hex(13);
        store.sessions.put(session, token);
        r.setCookie("PHPSESSID=" + session + "; Path=/");
        return token;
    }

    /** A new Steam session of the user's Steam account, set as the page's cookie. */
    private static void steamSession(Store store, MarketServer.Req r, Store.User u) {
        String session = store.hex(16);
        store.steamSessions.put(session, u.steamid);
        r.setCookie("steam_session=" + session + "; Path=/");
    }

    /** The user a Steam page acts for: its token or session cookie, or else the user who logged in last. */
    private static Store.User pageUser(Store store, MarketServer.Req r) {
        Store.User u = r.user();
        if (u == null && r.token() == null && r.isGet()) {
            u = store.userById(store.lastLoginId);
        }
        return u;
    }

    private static String pageToken(Store store, MarketServer.Req r, Store.User u) {
        String t = r.token() != null ? r.token() : r.sessionToken();
        return t != null && store.userByToken(t) == u ? t : store.issueToken(u);
    }

    private static Object bindPage(Store store, MarketServer.Req r, String msg) {
        Store.User u = pageUser(store, r);
        if (u == null) {
            return steamPage(r, r.isGet() ? 999 : 401, "请先登录", null);
        }
        String steamid = r.opt("steamid");
        if (steamid == null) {
            steamid = u.steamid.isEmpty() ? store.steamidFor(u) : u.steamid;
        }
        Store.User other = store.findBySteam(steamid);
        if (other != null && other != u) {
            return steamPage(r, r.isGet() ? 999 : 400, "该Steam账号已被其他用户绑定", null);
        }
        if (!steamid.equals(u.steamid)) {
            store.bindSteam(u, steamid);
        }
        steamSession(store, r, u);
        return steamPage(r, 200, msg, b64(store.steamInfo(u, pageToken(store, r, u))));
    }

    /** The answer of a Steam page: for a GET a page holding only the JSON (no other braces), else the JSON. */
    private static Object steamPage(MarketServer.Req r, int code, String msg, String data) {
        Map<String, Object> m = code == 200 ? ok(msg, data) : fail(code, msg);
        if (!r.isGet()) {
            return m;
        }
        return MarketServer.Raw.html("<html><head><meta charset=\"utf-8\"><title>Steam</title></head><body>"
                + MarketServer.GSON.toJson(m) + "</body></html>");
    }
}
