// Stand-in for the Grass backend's notice path: the comments, goods (likes), recommendations and new fans that reached the user.
package com.garlelia.server;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

class NoticeRoutes {

    static void register(BackendServer server) {
        final Store store = server.getStore();

        // NoticeRichVO，从新到旧
        server.route("/notice/list.do", req -> {
            Store.User u = req.user();
            if (req.get("uid") != null && req.getLong("uid", -1) != u.uid) {
                throw BackendServer.refuse("PermissionException", "1004", "只能看自己的通知");
            }
            List<Map<String, Object>> fans = new ArrayList<>();
            List<Map<String, Object>> comments = new ArrayList<>();
            List<Map<String, Object>> recommends = new ArrayList<>();
            Map<String, Map<String, Object>> goods = new LinkedHashMap<>();
            Set<Long> newFans = new HashSet<>();
            for (int i = store.events.size() - 1; i >= 0; i--) {
                Store.Event e = store.events.get(i);
                if (e.uid == u.uid || !store.users.containsKey(e.uid)) continue;
                if ("fans".equals(e.kind)) {
                    if (String.valueOf(u.uid).equals(e.commentId) && store.follows(e.uid, u.uid) && newFans.add(e.uid)) {
                        fans.add(store.user(store.users.get(e.uid), u));
                    }
                    continue;
                }
                Store.Share s = store.shares.get(e.shareId);
                if (s == null || s.uid != u.uid) continue;
                if ("comment".equals(e.kind) && store.comments.containsKey(e.commentId)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("comment", store.comment(store.comments.get(e.commentId), u));
                    m.put("share", store.share(s, u));
                    comments.add(m);
                } else if ("recommend".equals(e.kind) && store.shares.containsKey(e.commentId)) {
                    recommends.add(store.share(store.shares.get(e.commentId), u));
                } else if ("good".equals(e.kind) && store.goods.containsKey(s.id) && store.goods.get(s.id).containsKey(e.uid)
                        && !goods.containsKey(s.id)) {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("share", store.share(s, u));
                    m.put("user", store.user(store.users.get(e.uid), u));
                    m.put("user_count", store.goodCount(s.id));
                    goods.put(s.id, m);
                }
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("fans_list", fans);
            m.put("comment_list", comments);
            m.put("recommend_list", recommends);
            m.put("good_list", new ArrayList<>(goods.values()));
            return m;
        });
    }
}
