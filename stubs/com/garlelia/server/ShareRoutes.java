// Stand-in for the Grass backend's share paths: home feeds, pictures, shares, comments, goods (likes), favorites, recommendations, hiding, complaints.
package com.garlelia.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.garlelia.server.BackendServer.refuse;

class ShareRoutes {

    static final String PICTURE_PREFIX = "/picture/";

    static void register(BackendServer server) {
        final Store store = server.getStore();

        // 上传图片，返回图片的相对地址
        server.route("/share/upload.do", req -> {
            req.user();
            byte[] bytes = req.files.get("picture");
            if (bytes == null) throw refuse("ParameterException", "1002", "缺少图片");
            String url = PICTURE_PREFIX + store.newId("p") + "_" + req.getInt("width", 0) + "x" + req.getInt("height", 0) + ".png";
            store.pictures.put(url, bytes);
            return url;
        });

        // 发布心得，返回share_id
        server.route("/share/add2.do", req -> {
            Store.User u = req.user();
            Store.Share s = newShare(store, u);
            s.content = req.get("content");
            if (req.get("privilege") != null) s.privilege = req.get("privilege");
            if (req.get("picture") != null) {
                for (JsonElement p : new JsonParser().parse(req.get("picture")).getAsJsonArray()) {
                    @SuppressWarnings("unchecked")
                    Map<String, Object> picture = server.gson().fromJson(p, LinkedHashMap.class);
                    s.pictures.add(picture);
                }
            }
            s.type = s.pictures.isEmpty() ? "text" : "photo";
            if (req.get("tag") != null) addTags(store, s, u, req.get("tag"));
            return s.id;
        });

        server.route("/share/list.do", req -> {
            Store.User viewer = req.viewer();
            Store.User owner = req.target("uid");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Share s : store.sharesOf(owner.uid, viewer)) list.add(store.share(s, viewer));
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });

        server.route("/share/get.do", req -> store.share(req.share("share_id"), req.viewer()));

        server.route("/share/delete.do", req -> {
            Store.User u = req.user();
            Store.Share s = req.share("share_id");
            if (s.uid != u.uid) throw refuse("PermissionException", "1004", "只能删除自己的心得");
            store.shares.remove(s.id);
            store.comments.values().removeIf(c -> c.shareId.equals(s.id));
            store.goods.remove(s.id);
            store.shares.values().removeIf(r -> s.id.equals(r.recommendOf));
            return true;
        });

        server.route("/hide/share.do", req -> {
            Store.User u = req.user();
            Store.setOf(store.hiddenShares, u.uid).add(req.share("share_id").id);
            return true;
        });
        server.route("/hide/user.do", req -> {
            Store.User u = req.user();
            Store.setOf(store.hiddenUsers, u.uid).add(req.target("uid").uid);
            return true;
        });

        server.route("/comment/add.do", req -> {
            Store.User u = req.user();
            Store.Share s = req.share("share_id");
            Store.Comment c = new Store.Comment();
            c.id = store.newId("c");
            c.shareId = s.id;
            c.uid = u.uid;
            c.content = req.need("content");
            c.posttime = System.currentTimeMillis();
            store.comments.put(c.id, c);
            store.events.add(new Store.Event("comment", u.uid, s.id, c.id, c.posttime));
            return true;
        });
        server.route("/comment/list.do", req -> {
            Store.User viewer = req.viewer();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Comment c : store.commentsOf(req.share("share_id").id)) list.add(store.comment(c, viewer));
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });
        server.route("/comment/delete.do", req -> {
            Store.User u = req.user();
            Store.Comment c = store.comments.get(req.get("comment_id"));
            if (c == null) throw refuse("CommentNotExistException", "3002", "评论不存在");
            Store.Share s = store.shares.get(c.shareId);
            if (c.uid != u.uid && (s == null || s.uid != u.uid)) {
                throw refuse("PermissionException", "1004", "不能删除别人的评论");
            }
            store.comments.remove(c.id);
            return true;
        });

        server.route("/good/add.do", req -> {
            Store.User u = req.user();
            Store.Share s = req.share("share_id");
            LinkedHashMap<Long, Long> g = store.goods.computeIfAbsent(s.id, k -> new LinkedHashMap<>());
            if (!g.containsKey(u.uid)) {
                long now = System.currentTimeMillis();
                g.put(u.uid, now);
                store.events.add(new Store.Event("good", u.uid, s.id, null, now));
            }
            return true;
        });
        server.route("/good/delete.do", req -> {
            Store.User u = req.user();
            Store.Share s = req.share("share_id");
            LinkedHashMap<Long, Long> g = store.goods.get(s.id);
            return g != null && g.remove(u.uid) != null;
        });
        server.route("/good/list.do", req -> {
            Store.User viewer = req.viewer();
            Store.Share s = req.share("share_id");
            List<Map<String, Object>> list = new ArrayList<>();
            if (store.goods.containsKey(s.id)) {
                for (Map.Entry<Long, Long> e : store.goods.get(s.id).entrySet()) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("posttime", e.getValue());
                    m.put("user", store.user(store.users.get(e.getKey()), viewer));
                    list.add(m);
                }
            }
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });

        // 收藏
        server.route("/favorite/add.do", req -> {
            Store.User u = req.user();
            Store.Share s = req.share("share_id");
            store.favorites.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).put(s.id, System.currentTimeMillis());
            return true;
        });
        server.route("/favorite/delete.do", req -> {
            Store.User u = req.user();
            LinkedHashMap<String, Long> f = store.favorites.get(u.uid);
            return f != null && f.remove(req.need("share_id")) != null;
        });

        server.route("/favorite/list.do", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            LinkedHashMap<String, Long> f = store.favorites.get(u.uid);
            if (f != null) {
                List<String> ids = new ArrayList<>(f.keySet());
                java.util.Collections.reverse(ids);
                for (String id : ids) {
                    Store.Share s = store.shares.get(id);
                    if (s != null && store.canSee(u, s)) list.add(store.share(s, u));
                }
            }
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });

        // 推荐一条心得：推荐本身也是一条type为recommend的心得
        server.route("/recommend/add.do", req -> {
            Store.User u = req.user();
            Store.Share shared = req.share("share_id");
            if (shared.recommendOf != null) shared = store.shares.get(shared.recommendOf);
            Store.Share s = newShare(store, u);
            s.type = "recommend";
            s.content = req.get("content");
            s.recommendOf = shared.id;
            s.tags.addAll(shared.tags);
            store.events.add(new Store.Event("recommend", u.uid, shared.id, s.id, s.posttime));
            return s.id;
        });

        // 首页（登录）：自己、关注的人和关注的标签的心得与推荐，从新到旧；推荐可能认识的人和没关注的热门标签
        server.route("/homepage/newest.do", req -> {
            Store.User u = req.user();
            List<Long> followed = store.followsOf(u.uid);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Share s : Store.newestFirst(store.shares.values())) {
                boolean byTag = false;
                for (String tag : s.tags) byTag |= Store.contains(store.tagFollowers, tag, u.uid);
                if ((s.uid == u.uid || followed.contains(s.uid) || byTag) && store.canSee(u, s)) list.add(store.share(s, u));
            }
            List<Map<String, Object>> users = new ArrayList<>();
            for (Map.Entry<Long, String> e : UserRoutes.knowUsers(store, u).entrySet()) {
                users.add(recommendUser(store.users.get(e.getKey()), e.getValue()));
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String tag : TagRoutes.tagsByShares(store)) {
                if (tags.size() < 6 && store.tagShareCount(tag) > 0 && !Store.contains(store.tagFollowers, tag, u.uid)) {
                    tags.add(store.tag(tag, u));
                }
            }
            return feed(list, users, tags, req);
        });
        // 首页（未登录）：公开心得从新到旧；推荐粉丝最多的人和心得最多的标签
        server.route("/homepage/notLogin.do", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Share s : Store.newestFirst(store.shares.values())) {
                if ("DEFAULT".equals(s.privilege)) list.add(store.share(s, null));
            }
            List<Store.User> popular = new ArrayList<>(store.users.values());
            popular.sort((a, b) -> store.fansOf(b.uid).size() - store.fansOf(a.uid).size());
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User p : popular) {
                if (users.size() < 6 && !store.fansOf(p.uid).isEmpty()) users.add(recommendUser(p, store.fansOf(p.uid).size() + "个粉丝"));
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String tag : TagRoutes.tagsByShares(store)) {
                if (tags.size() < 6 && store.tagShareCount(tag) > 0) tags.add(store.tag(tag, null));
            }
            return feed(list, users, tags, req);
        });

        server.route("/complaint/add.do", req -> {
            Store.User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            if (req.get("share_id") != null) m.put("share_id", req.share("share_id").id);
            else m.put("target_uid", req.target("uid").uid);
            m.put("content", req.need("content"));
            store.complaints.add(m);
            return true;
        });
        server.route("/feedback/add.do", req -> {
            Store.User u = req.viewer();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u == null ? 0 : u.uid);
            m.put("feedback", req.need("content"));
            store.complaints.add(m);
            return true;
        });
    }

    /** NewHomepageRichVO: recommended users and tags, and a page of shares (RecommendVO). */
    static Map<String, Object> feed(List<Map<String, Object>> shares, List<Map<String, Object>> users,
                                    List<Map<String, Object>> tags, BackendServer.Req req) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("recommend_user_list", users);
        m.put("recommend_tag_list", tags);
        m.put("share_list", Store.page(shares, req.getInt("start", 0), req.getInt("size", 10)));
        return m;
    }

    static Map<String, Object> recommendUser(Store.User u, String tip) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("avatar", u.avatar);
        m.put("tip", tip);
        return m;
    }

    static Store.Share newShare(Store store, Store.User u) {
        Store.Share s = new Store.Share();
        s.id = store.newId("s");
        s.uid = u.uid;
        s.posttime = s.lmodify = System.currentTimeMillis();
        store.shares.put(s.id, s);
        return s;
    }

    /** tag is one tag, or a JSON list of tags. */
    static void addTags(Store store, Store.Share s, Store.User u, String tag) {
        List<String> tags = new ArrayList<>();
        if (tag.startsWith("[")) {
            JsonArray array = new JsonParser().parse(tag).getAsJsonArray();
            for (JsonElement e : array) tags.add(e.getAsString());
        } else {
            tags.add(tag);
        }
        s.tags.clear();
        for (String t : tags) {
            if (t.isEmpty()) continue;
            s.tags.add(t);
            if (!store.tags.containsKey(t)) store.tags.put(t, u.uid);
        }
    }
}
