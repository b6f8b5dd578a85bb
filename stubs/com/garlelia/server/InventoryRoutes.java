// Stand-in for the Grass backend's inventory paths: treasures (好物) and inventories (爱物单, shares of type "inventory" listing treasures).
package com.garlelia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.garlelia.server.BackendServer.refuse;

class InventoryRoutes {

    static void register(BackendServer server) {
        final Store store = server.getStore();

        // 添加好物，返回treasure_id
        server.route("/treasure/add.do", req -> {
            Store.Treasure t = new Store.Treasure();
            t.id = store.newId("t");
            t.uid = req.user().uid;
            fill(t, req);
            store.treasures.put(t.id, t);
            return t.id;
        });
        server.route("/treasure/append.do", req -> {
            Store.Share s = ownInventory(req);
            Store.Treasure t = new Store.Treasure();
            t.id = store.newId("t");
            t.uid = s.uid;
            fill(t, req);
            store.treasures.put(t.id, t);
            s.treasureIds.add(t.id);
            s.lmodify = System.currentTimeMillis();
            return t.id;
        });
        server.route("/treasure/update.do", req -> {
            fill(ownTreasure(req), req);
            return true;
        });
        server.route("/treasure/delete.do", req -> {
            Store.Treasure t = ownTreasure(req);
            store.treasures.remove(t.id);
            for (Store.Share s : store.shares.values()) s.treasureIds.remove(t.id);
            return true;
        });
        server.route("/treasure/updateHave.do", req -> {
            ownTreasure(req).have = Boolean.parseBoolean(req.need("have"));
            return true;
        });
        // 把好物加进爱物单
        server.route("/treasure/upload.do", req -> {
            Store.Share s = ownInventory(req);
            for (JsonElement e : new JsonParser().parse(req.need("treasure_id")).getAsJsonArray()) {
                if (store.treasures.containsKey(e.getAsString()) && !s.treasureIds.contains(e.getAsString())) {
                    s.treasureIds.add(e.getAsString());
                }
            }
            return true;
        });
        // 抓取商品页：替身服务器不连外网
        server.route("/treasure/crawl.do", req -> {
            // Whatever the url, every crawl is refused here, where the real path reads the product
            // page; the login check still runs first, so a caller with no session gets
            // NotLoginException rather than CrawlException.
            req.user();
            throw refuse("CrawlException", "6001", "无法抓取 " + req.need("url"));
        });

        server.route("/inventory/list2.do", req -> {
            Store.User viewer = req.viewer();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Share s : store.sharesOf(req.target("uid").uid, viewer)) {
                if ("inventory".equals(s.type)) list.add(inventory(store, s, viewer));
            }
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });
        server.route("/inventory/get.do", req -> {
            Store.Share s = req.share("share_id");
            if (!"inventory".equals(s.type)) throw refuse("ShareNotExistException", "3001", "爱物单不存在");
            return inventory(store, s, req.viewer());
        });
        server.route("/inventory/add.do", req -> {
            Store.User u = req.user();
            Store.Share s = ShareRoutes.newShare(store, u);
            s.type = "inventory";
            fill(store, s, u, req);
            return s.id;
        });
        server.route("/inventory/update.do", req -> {
            Store.Share s = ownInventory(req);
            fill(store, s, store.users.get(s.uid), req);
            s.lmodify = System.currentTimeMillis();
            return true;
        });
        // 更新并重新发布给关注的人（排到最前）
        server.route("/inventory/notice.do", req -> {
            Store.Share s = ownInventory(req);
            fill(store, s, store.users.get(s.uid), req);
            s.posttime = s.lmodify = System.currentTimeMillis();
            return true;
        });
        server.route("/inventory/delete.do", req -> {
            Store.Share s = ownInventory(req);
            store.shares.remove(s.id);
            store.comments.values().removeIf(c -> c.shareId.equals(s.id));
            store.goods.remove(s.id);
            return true;
        });
    }

    static void fill(Store.Treasure t, BackendServer.Req req) throws BackendServer.Refusal {
        t.name = req.need("name");
        t.content = req.get("content");
        t.currency = req.get("currency");
        t.price = req.get("price") == null ? null : Double.valueOf(req.get("price"));
        t.images.clear();
        if (req.get("picture") != null) {
            for (JsonElement e : new JsonParser().parse(req.get("picture")).getAsJsonArray()) t.images.add(e.getAsString());
        }
    }

    static void fill(Store store, Store.Share s, Store.User u, BackendServer.Req req) throws BackendServer.Refusal {
        s.title = req.need("title");
        s.content = req.get("content");
        if (req.get("privilege") != null) s.privilege = req.get("privilege");
        if (req.get("tag") != null) ShareRoutes.addTags(store, s, u, req.get("tag"));
        s.treasureIds.clear();
        if (req.get("treasure_id") != null) {
            for (JsonElement e : new JsonParser().parse(req.get("treasure_id")).getAsJsonArray()) {
                Store.Treasure t = store.treasures.get(e.getAsString());
                if (t == null || t.uid != u.uid) throw refuse("TreasureNotExistException", "6002", "好物不存在");
                s.treasureIds.add(t.id);
            }
        }
    }

    static Store.Treasure ownTreasure(BackendServer.Req req) throws BackendServer.Refusal {
        Store.User u = req.user();
        Store.Treasure t = req.store.treasures.get(req.get("treasure_id"));
        if (t == null || t.uid != u.uid) throw refuse("TreasureNotExistException", "6002", "好物不存在");
        return t;
    }

    static Store.Share ownInventory(BackendServer.Req req) throws BackendServer.Refusal {
        Store.User u = req.user();
        Store.Share s = req.share("share_id");
        if (s.uid != u.uid || !"inventory".equals(s.type)) throw refuse("PermissionException", "1004", "只能修改自己的爱物单");
        return s;
    }

    /** InventoryVO / InventoryDetailVO: the share with its image, treasure_list and counts. */
    static Map<String, Object> inventory(Store store, Store.Share s, Store.User viewer) {
        Map<String, Object> m = store.share(s, viewer);
        List<Map<String, Object>> treasures = store.treasuresOf(s);
        @SuppressWarnings("unchecked")
        List<String> images = (List<String>) m.get("image_list");
        m.put("image", images.isEmpty() ? null : images.get(0));
        m.put("inventory_image_count", images.size());
        m.put("treasure_list", treasures);
        int have = 0;
        for (Map<String, Object> t : treasures) if (Boolean.TRUE.equals(t.get("have"))) have++;
        m.put("treasure_count", treasures.size());
        m.put("treasure_have_count", have);
        return m;
    }
}
