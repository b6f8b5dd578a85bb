// Stand-in for the Grass backend's tag and discover paths: tags and who follows them, topics, hot shares and banner, brands and commodities.
package com.garlelia.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.garlelia.server.BackendServer.refuse;

class TagRoutes {

    static void register(BackendServer server) {
        final Store store = server.getStore();

        // 话题列表：按心得数排序
        server.route("/tag/list.do", req -> {
            Store.User viewer = req.viewer();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String tag : tagsByShares(store)) list.add(store.tag(tag, viewer));
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 20));
        });
        // 某人关注的话题
        server.route("/tag/userList.do", req -> {
            Store.User viewer = req.viewer();
            long uid = req.target("uid").uid;
            List<Map<String, Object>> list = new ArrayList<>();
            for (String tag : tagsByShares(store)) {
                Set<Long> followers = store.tagFollowers.get(tag);
                if (followers != null && followers.contains(uid)) list.add(store.tag(tag, viewer));
            }
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 20));
        });
        server.route("/tag/add.do", req -> {
            Store.User u = req.user();
            String tag = req.need("tag").trim();
            if (tag.isEmpty()) throw refuse("ParameterException", "1002", "标签不能为空");
            if (store.tags.containsKey(tag)) return false;
            store.tags.put(tag, u.uid);
            return true;
        });
        server.route("/tag/follow.do", req -> {
            Store.User u = req.user();
            String tag = req.need("tag");
            if (!store.tags.containsKey(tag)) throw refuse("TagNotExistException", "5001", "标签不存在");
            return store.tagFollowers.computeIfAbsent(tag, k -> new LinkedHashSet<>()).add(u.uid);
        });

        server.route("/tag/unfollow.do", req -> {
            Store.User u = req.user();
            Set<Long> followers = store.tagFollowers.get(req.need("tag"));
            return followers != null && followers.remove(u.uid);
        });
        server.route("/tag/search.do", req -> {
            String keyword = req.need("keyword").toLowerCase();
            List<String> found = new ArrayList<>();
            for (String tag : tagsByShares(store)) if (tag.toLowerCase().contains(keyword)) found.add(tag);
            return Store.page(found, req.getInt("start", 0), req.getInt("size", 20));
        });
        // 推荐标签（心得最多的）和自己常用的标签（自己心得里用得最多的）
        server.route("/tag/rich.do", req -> {
            Store.User u = req.user();
            Map<String, Integer> used = new LinkedHashMap<>();
            for (Store.Share s : store.sharesOf(u.uid, u)) {
                if (s.recommendOf == null) for (String tag : s.tags) used.merge(tag, 1, Integer::sum);
            }
            List<String> common = new ArrayList<>(used.keySet());
            common.sort((a, b) -> used.get(b) - used.get(a));
            List<String> recommend = new ArrayList<>();
            for (String tag : tagsByShares(store)) {
                if (recommend.size() < 10 && store.tagShareCount(tag) > 0 && !used.containsKey(tag)) recommend.add(tag);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("recommend_tag_list", recommend);
            m.put("common_tag_list", common);
            return m;
        });
        server.route("/tag/richShares.do", req -> tagShares(store, req, true));
        server.route("/tag/newShares.do", req -> tagShares(store, req, false));
        // 标签达人：这个标签下心得最多的人
        server.route("/tag/masters.do", req -> {
            Store.User viewer = req.viewer();
            String tag = existingTag(store, req);
            Map<Long, Integer> counts = new LinkedHashMap<>();
            for (Store.Share s : store.shares.values()) {
                if (s.recommendOf == null && s.tags.contains(tag) && store.canSee(viewer, s)) counts.merge(s.uid, 1, Integer::sum);
            }
            List<Long> masters = new ArrayList<>(counts.keySet());
            masters.sort((a, b) -> counts.get(b) - counts.get(a));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("tag", store.tag(tag, viewer));
            m.put("user_list", Store.page(UserRoutes.users(store, masters, viewer), req.getInt("start", 0), req.getInt("size", 10)));
            return m;
        });

        // 热门心得：按赞、评论、推荐数排序；banner是最热的有图有标签的心得（点开是它的标签），话题是心得最多的标签
        server.route("/share/hot.do", req -> {
            Store.User viewer = req.viewer();
            List<Store.Share> hot = new ArrayList<>();
            for (Store.Share s : Store.newestFirst(store.shares.values())) {
                if (s.recommendOf == null && "DEFAULT".equals(s.privilege) && store.canSee(viewer, s)) hot.add(s);
            }
            hot.sort((a, b) -> heat(store, b) - heat(store, a));
            Map<String, Object> m = new LinkedHashMap<>();
            Map<String, Object> banner = null;
            for (Store.Share s : hot) {
                if (banner == null && !s.pictures.isEmpty() && !s.tags.isEmpty()) {
                    banner = new LinkedHashMap<>();
                    banner.put("image", s.pictures.get(0).get("url"));
                    banner.put("url", s.tags.get(0));
                }
            }
            m.put("banner", banner);
            List<Map<String, Object>> topics = new ArrayList<>();
            for (String tag : tagsByShares(store)) {
                if (store.tagShareCount(tag) == 0 || topics.size() >= 6) continue;
                Map<String, Object> t = new LinkedHashMap<>();
                t.put("tag", tag);
                t.put("image", store.tagImage(tag));
                Set<Long> followers = store.tagFollowers.get(tag);
                t.put("user_count", followers == null ? 0 : followers.size());
                topics.add(t);
            }
            m.put("topci_list", topics);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Share s : hot) list.add(store.share(s, viewer));
            m.put("share_list", Store.page(list, req.getInt("start", 0), req.getInt("size", 10)));
            return m;
        });

        server.route("/brand/list.do", req -> names(store.brands, null, 0));
        server.route("/brand/add.do", req -> {
            req.user();
            return store.brands.add(req.need("name").trim());
        });
        server.route("/brand/search.do", req -> names(store.brands, req.need("keyword"), req.getInt("size", 10)));
        server.route("/commodity/add.do", req -> {
            req.user();
            return store.commodities.add(req.need("name").trim());
        });
        server.route("/commodity/search.do", req -> names(store.commodities, req.need("keyword"), req.getInt("size", 10)));
    }

    static String existingTag(Store store, BackendServer.Req req) throws BackendServer.Refusal {
        String tag = req.need("tag");
        if (!store.tags.containsKey(tag)) throw refuse("TagNotExistException", "5001", "标签不存在");
        return tag;
    }

    /** TagShareRichVO: the tag and its shares, hottest or newest first. */
    static Object tagShares(Store store, BackendServer.Req req, boolean hottest) throws BackendServer.Refusal {
        Store.User viewer = req.viewer();
        String tag = existingTag(store, req);
        List<Store.Share> shares = new ArrayList<>();
        for (Store.Share s : Store.newestFirst(store.shares.values())) {
            if (s.recommendOf == null && s.tags.contains(tag) && store.canSee(viewer, s)) shares.add(s);
        }
        if (hottest) shares.sort((a, b) -> heat(store, b) - heat(store, a));
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Share s : shares) list.add(store.share(s, viewer));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tag", store.tag(tag, viewer));
        m.put("share_list", Store.page(list, req.getInt("start", 0), req.getInt("size", 10)));
        return m;
    }

    static int heat(Store store, Store.Share s) {
        return store.goodCount(s.id) + store.commentsOf(s.id).size() + store.recommendsOf(s.id).size();
    }

    static List<String> tagsByShares(Store store) {
        List<String> tags = new ArrayList<>(store.tags.keySet());
        tags.sort((a, b) -> store.tagShareCount(b) - store.tagShareCount(a));
        return tags;
    }

    /** BrandVO list: {name}, those containing keyword (all when null), at most size (all when 0). */
    static List<Map<String, Object>> names(Set<String> names, String keyword, int size) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String name : names) {
            if (keyword != null && !name.toLowerCase().contains(keyword.toLowerCase())) continue;
            if (size > 0 && list.size() >= size) break;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", name);
            list.add(m);
        }
        return list;
    }
}
