// Stand-in for the Grass backend's account paths: security codes, sign up, login (the session cookies), passwords, version check.
package com.garlelia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garlelia.server.BackendServer.refuse;

class AccountRoutes {

    /** A new code for the same passport is refused within this time (the app then keeps counting down). */
    static final long CODE_INTERVAL_MS = 60_000;

    static void register(BackendServer server) {
        final Store store = server.getStore();

        // 注册用的验证码：号码不能已注册
        server.route("/account/sendSecurityCode.do", req -> {
            String passport = req.need("passport");
            if (store.byPassport.containsKey(passport)) {
                throw refuse("UserExistException", "2108", "该手机号已注册");
            }
            issueCode(store, passport);
            return true;
        });
        // 找回密码用的验证码：号码必须已注册
        server.route("/forgot/getSecurityCode.do", req -> {
            String passport = req.need("passport");
            if (!store.byPassport.containsKey(passport)) {
                throw refuse("UserNotExistException", "2101", "该手机号未注册");
            }
            issueCode(store, passport);
            return true;
        });
        server.route("/forgot/checkSecurityCode.do", req -> {
            checkCode(store, req.need("passport"), req.get("security_code"));
            return true;
        });
        server.route("/forgot/resetPassword.do", req -> {
            String passport = req.need("passport");
            checkCode(store, passport, req.get("security_code"));
            Store.User u = store.byPassport.get(passport);
            if (u == null) throw refuse("UserNotExistException", "2101", "该手机号未注册");
            u.password = req.need("password");
            store.consumeCode(passport);
            return true;
        });

        server.route("/user/register.do", req -> {
            String passport = req.need("passport");
            if (store.byPassport.containsKey(passport)) {
                throw refuse("UserExistException", "2108", "该手机号已注册");
            }
            checkCode(store, passport, req.get("security_code"));
            store.consumeCode(passport);
            Store.User u = new Store.User();
            u.uid = store.newUid();
            u.passport = passport;
            u.password = req.need("password");
            u.nickname = req.need("nickname");
            u.avatar = req.get("avatar");
            if (req.get("gender") != null) u.gender = req.get("gender");
            u.birth = req.get("birth");
            u.sign = req.get("sign");
            u.posttime = System.currentTimeMillis();
            u.inviteCode = store.randomHex(6);
            String invite = req.get("invite_code");
            if (invite != null) {
                for (Store.User other : store.users.values()) {
                    if (invite.equals(other.inviteCode)) u.invitedBy = invite;
                }
            }
            if (req.get("preference") != null) {
                JsonElement prefs = new JsonParser().parse(req.get("preference"));
                for (JsonElement p : prefs.getAsJsonArray()) {
                    String tag = p.getAsJsonObject().get("tag").getAsString();
                    u.preferences.add(tag);
                    if (!store.tags.containsKey(tag)) store.tags.put(tag, u.uid);
                    store.tagFollowers.computeIfAbsent(tag, k -> new java.util.LinkedHashSet<>()).add(u.uid);
                }
            }
            store.users.put(u.uid, u);
            store.byPassport.put(passport, u);
            return login(store, req, u);
        });

        server.route("/account/login.do", req -> {
            Store.User u = store.byPassport.get(req.need("passport"));
            if (u == null) throw refuse("UserNotExistException", "2101", "该手机号未注册");
            if (!u.password.equals(req.get("password"))) {
                throw refuse("PasswordWrongException", "2102", "密码错误");
            }
            return login(store, req, u);
        });

        server.route("/account/setPassword.do", req -> {
            Store.User u = req.user();
            String token = req.get("token");
            if (token != null && !token.equals(req.cookies.get("token"))) {
                throw refuse("TokenException", "1003", "登录已失效");
            }
            u.password = req.need("password");
            return true;
        });
        server.route("/user/edit/password.do", req -> {
            Store.User u = req.user();
            if (!u.password.equals(req.get("old_password"))) {
                throw refuse("PasswordWrongException", "2102", "原密码错误");
            }
            u.password = req.need("password");
            return true;
        });

        // 注册时可选的兴趣标签：已有的标签，按使用人数排序
        server.route("/user/preferences.do", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, Long> e : store.tags.entrySet()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("tag", e.getKey());
                m.put("logo", store.tagImage(e.getKey()));
                m.put("uid", e.getValue());
                java.util.Set<Long> followers = store.tagFollowers.get(e.getKey());
                m.put("use_count", (followers == null ? 0 : followers.size()) + store.tagShareCount(e.getKey()));
                list.add(m);
            }
            list.sort((a, b) -> (Integer) b.get("use_count") - (Integer) a.get("use_count"));
            BackendServer.TopLevel answer = new BackendServer.TopLevel();
            answer.put("list", list);
            return answer;
        });

        // 最新版本：客户端报过的最高版本号
        server.route("/version/check.do", req -> {
            String version = req.need("version");
            if (store.latestVersion == null || compareVersions(version, store.latestVersion) > 0) {
                store.latestVersion = version;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("force", false);
            m.put("latest_version", store.latestVersion);
            return m;
        });
    }

    static void issueCode(Store store, String passport) throws BackendServer.Refusal {
        Long last = store.codeTimes.get(passport);
        if (last != null && System.currentTimeMillis() - last < CODE_INTERVAL_MS) {
            throw refuse("FrequencyException", "2112", "验证码已发送，请稍后再试");
        }
        // The six-digit code is only kept in the Store and reaches no phone, unlike the real
        // backend, whose users must receive it on that phone number to type it into the app.
        store.issueCode(passport, store.randomDigits(6));
    }

    static void checkCode(Store store, String passport, String code) throws BackendServer.Refusal {
        if (!store.codeMatches(passport, code)) {
            throw refuse("SecurityCodeErrorException", "2110", "验证码错误");
        }
    }

    /** Opens a session; the answer is the LoginVO whose uid, passport, session_id and token become the app's cookies. */
    static Map<String, Object> login(Store store, BackendServer.Req req, Store.User u) {
        Store.Session s = new Store.Session();
        s.uid = u.uid;
        s.sessionId = store.randomHex(32);
        s.token = store.randomHex(16);
        store.sessions.put(s.sessionId, s);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("gender", u.gender);
        m.put("passport", u.passport);
        m.put("session_id", s.sessionId);
        m.put("token", s.token);
        req.setCookies.add("uid=" + u.uid + "; Path=/");
        req.setCookies.add("passport=" + u.passport + "; Path=/");
        req.setCookies.add("session_id=" + s.sessionId + "; Path=/");
        req.setCookies.add("token=" + s.token + "; Path=/");
        return m;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
