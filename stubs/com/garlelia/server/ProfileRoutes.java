// Stand-in for the Grass backend's profile paths: nickname, sign, gender, birth, avatar upload, skill/business/city/hometown/shop/work/school, privacy.
package com.garlelia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garlelia.server.BackendServer.refuse;

class ProfileRoutes {

    static void register(BackendServer server) {
        final Store store = server.getStore();

        server.route("/user/edit/nickname.do", req -> {
            String nickname = req.need("nickname").trim();
            if (nickname.isEmpty()) throw refuse("ParameterException", "1002", "昵称不能为空");
            req.user().nickname = nickname;
            return true;
        });
        server.route("/user/edit/sign.do", req -> {
            req.user().sign = req.need("sign");
            return true;
        });
        server.route("/user/edit/gender.do", req -> {
            req.user().gender = req.need("gender");
            return true;
        });
        server.route("/user/edit/birth.do", req -> {
            req.user().birth = req.need("birth");
            return true;
        });
        // 新头像，返回头像的相对地址
        server.route("/user/edit/avatar.do", req -> {
            Store.User u = req.user();
            byte[] bytes = req.files.get("avatar");
            if (bytes == null) throw refuse("ParameterException", "1002", "缺少头像");
            String url = ShareRoutes.PICTURE_PREFIX + store.newId("a") + "_avatar.png";
            store.pictures.put(url, bytes);
            u.avatar = url;
            return url;
        });

        server.route("/user/edit/updateSkill.do", req -> {
            self(req).skill = req.need("skill");
            return true;
        });
        server.route("/user/edit/updateBusiness.do", req -> {
            self(req).business = req.need("business");
            return true;
        });
        server.route("/user/edit/updateLocus.do", req -> {
            self(req).locus = req.need("locus");
            return true;
        });
        server.route("/user/edit/updateHometown.do", req -> {
            self(req).hometown = req.need("hometown");
            return true;
        });
        server.route("/user/edit/updateShop.do", req -> {
            setList(self(req).shop, req.need("shop"));
            return true;
        });
        server.route("/user/edit/updateWork.do", req -> {
            setList(self(req).work, req.need("work"));
            return true;
        });
        server.route("/user/edit/updateEdu.do", req -> {
            setList(self(req).edu, req.need("edu"));
            return true;
        });
        server.route("/user/edit/updatePrivacy.do", req -> {
            req.user().privacy = req.need("privacy");
            return true;
        });

        // 资料选项（StaticDataVO）：后台自己的地区、行业、技能列表，不从用户填的值里来
        server.route("/user/staticData.do", req -> {
            String type = req.need("type");
            if (!"region".equals(type) && !"business".equals(type) && !"skill".equals(type)) {
                throw refuse("ParameterException", "1002", "没有这类资料 " + type);
            }
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, List<String>> entries = store.staticData.get(type);
            if (entries != null) {
                for (Map.Entry<String, List<String>> e : entries.entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("name", e.getKey());
                    m.put("datalist", new ArrayList<>(e.getValue()));
                    list.add(m);
                }
            }
            return list;
        });
        // 资料联想：大家填过的店铺、公司、学校里含关键字的
        server.route("/user/searchInfo.do", req -> {
            String type = req.need("type"), keyword = req.need("keyword");
            List<String> found = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                List<String> values = "shop".equals(type) ? u.shop : "work".equals(type) ? u.work : "edu".equals(type) ? u.edu : null;
                if (values == null) throw refuse("ParameterException", "1002", "没有这类资料 " + type);
                for (String v : values) if (v.contains(keyword) && !found.contains(v)) found.add(v);
            }
            return Store.page(found, req.getInt("start", 0), req.getInt("size", 20));
        });

        // 个人资料（PrivacyVO的字段加上隐私设置）
        server.route("/homepage/profile.do", req -> {
            Store.User u = req.target("uid");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("nickname", u.nickname);
            m.put("gender", u.gender);
            m.put("birth", u.birth);
            m.put("sign", u.sign);
            m.put("skill", u.skill);
            m.put("business", u.business);
            m.put("locus", u.locus);
            m.put("hometown", u.hometown);
            m.put("shop", u.shop);
            m.put("work", u.work);
            m.put("edu", u.edu);
            m.put("privacy", u.privacy);
            return m;
        });
    }

    /** The session user, who must be the "uid" the request names. */
    static Store.User self(BackendServer.Req req) throws BackendServer.Refusal {
        Store.User u = req.user();
        if (req.get("uid") != null && req.getLong("uid", -1) != u.uid) {
            throw refuse("PermissionException", "1004", "只能修改自己的资料");
        }
        return u;
    }

    /** A JSON list replaces the list; a single value is added to it. */
    static void setList(List<String> list, String value) {
        if (value.startsWith("[")) {
            list.clear();
            for (JsonElement e : new JsonParser().parse(value).getAsJsonArray()) list.add(e.getAsString());
        } else if (!value.isEmpty() && !list.contains(value)) {
            list.add(value);
        }
    }
}
