// Stand-in for the Grass backend's people paths: follows and fans, homepages, friends, contacts and invites, people one may know, search.
package com.garlelia.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.garlelia.server.BackendServer.refuse;

class UserRoutes {

    /** The profile fields that "same school, work, city ..." compare, as UserInfoStaticVO types. */
    static final String[] SAME_INFO_TYPES = {"edu", "work", "locus", "hometown"};

    static void register(BackendServer server) {
        final Store store = server.getStore();

        server.route("/follow/add.do", req -> {
            Store.User u = req.user();
            Store.User target = req.target("uid");
            if (target.uid == u.uid) throw refuse("FollowSelfException", "4001", "不能关注自己");
            LinkedHashMap<Long, Long> f = store.follows.computeIfAbsent(u.uid, k -> new LinkedHashMap<>());
            if (!f.containsKey(target.uid)) {
                long now = System.currentTimeMillis();
                f.put(target.uid, now);
                store.events.add(new Store.Event("fans", u.uid, null, String.valueOf(target.uid), now));
            }
            return true;
        });
        server.route("/follow/delete.do", req -> {
            Store.User u = req.user();
            LinkedHashMap<Long, Long> f = store.follows.get(u.uid);
            return f != null && f.remove(req.target("uid").uid) != null;
        });
        server.route("/follow/exist.do", req -> store.follows(req.user().uid, req.target("uid").uid));
        server.route("/follow/remark.do", req -> {
            Store.User u = req.user();
            Store.User target = req.target("uid");
            if (!store.follows(u.uid, target.uid)) throw refuse("NotFollowException", "4002", "只能备注关注的人");
            store.remarks.computeIfAbsent(u.uid, k -> new LinkedHashMap<>()).put(target.uid, req.need("remark"));
            return true;
        });
        server.route("/follow/list.do", req -> {
            Store.User viewer = req.viewer();
            return Store.page(users(store, store.followsOf(req.target("uid").uid), viewer),
                    req.getInt("start", 0), req.getInt("size", 10));
        });
        server.route("/fans/list.do", req -> {
            Store.User viewer = req.viewer();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long f : store.fansOf(req.target("uid").uid)) {
                Map<String, Object> m = store.user(store.users.get(f), viewer);
                list.add(m);
            }
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });
        server.route("/fans/delete.do", req -> {
            Store.User u = req.user();
            LinkedHashMap<Long, Long> f = store.follows.get(req.target("uid").uid);
            return f != null && f.remove(u.uid) != null;
        });
        server.route("/fans/exist.do", req -> store.follows(req.target("uid").uid, req.user().uid));

        server.route("/homepage/me.do", req -> {
            Store.User u = req.user();
            Map<String, Object> m = homepage(store, u, u, 0, 10);
            m.put("privacy", u.privacy);
            m.put("discover_updated", newInvites(store, u));
            List<Long> friends = store.friendsOf(u.uid);
            m.put("friendCount", friends.size());
            m.put("friend_list", users(store, friends, u));
            return m;
        });
        server.route("/homepage/homepage.do", req -> {
            Store.User viewer = req.viewer();
            Store.User u = req.target("uid");
            Map<String, Object> m = homepage(store, u, viewer, req.getInt("start", 0), req.getInt("size", 10));
            Map<Long, String> r = viewer == null ? null : store.remarks.get(viewer.uid);
            m.put("remark", r == null ? null : r.get(u.uid));
            List<Long> common = commonFollows(store, viewer, u);
            m.put("knowuserCount", common.size());
            m.put("knowuser_list", users(store, common, viewer));
            return m;
        });
        server.route("/homepage/friend.do", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long f : store.friendsOf(u.uid)) list.add(store.userCard(store.users.get(f), u, null));
            return list;
        });
        server.route("/homepage/knowuser.do", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long f : commonFollows(store, u, req.target("uid"))) list.add(store.userCard(store.users.get(f), u, null));
            return list;
        });

        server.route("/discover/friends.do", req -> {
            Store.User u = req.user();
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long f : store.friendsOf(u.uid)) list.add(store.userCard(store.users.get(f), u, null));
            return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
        });
        server.route("/discover/knowUser.do", req -> knowUsersPage(store, req));
        server.route("/discover/knowuser2.do", req -> knowUsersPage(store, req));
        server.route("/discover/contacts.do", req -> contactsPage(store, req));
        server.route("/discover/contacts2.do", req -> contactsPage(store, req));
        server.route("/discover/invite.do", req -> {
            Store.User u = req.user();
            String id = req.need("contacts_id");
            boolean known = false;
            List<Store.Contact> list = store.contacts.get(u.uid);
            if (list != null) for (Store.Contact c : list) known |= id.equals(c.mobile);
            if (!known) throw refuse("ContactNotExistException", "4003", "通讯录里没有这个联系人");
            return Store.setOf(store.invited, u.uid).add(id);
        });
        server.route("/discover/inviteCode.do", req -> {
            Store.User u = req.user();
            List<Long> used = new ArrayList<>();
            for (Store.User other : store.users.values()) if (u.inviteCode.equals(other.invitedBy)) used.add(other.uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("invite_code", u.inviteCode);
            m.put("used_count", used.size());
            m.put("available_count", Math.max(0, 10 - used.size()));
            m.put("user_list", users(store, used, u));
            return m;
        });
        server.route("/discover/ignoreRecommendUser.do", req -> {
            Store.User u = req.user();
            return Store.setOf(store.ignoredUsers, u.uid).add(req.target("uid").uid);
        });
        server.route("/contacts/upload.do", req -> {
            Store.User u = req.user();
            List<Store.Contact> list = new ArrayList<>();
            for (JsonElement e : new JsonParser().parse(req.need("contacts")).getAsJsonArray()) {
                JsonObject o = e.getAsJsonObject();
                Store.Contact c = new Store.Contact();
                c.name = o.has("name") ? o.get("name").getAsString() : null;
                c.mobile = o.has("mobile") ? o.get("mobile").getAsString() : null;
                if (c.mobile != null) list.add(c);
            }
            store.contacts.put(u.uid, list);
            store.contactsMd5.put(u.uid, req.need("md5sum"));
            return true;
        });
        server.route("/contacts/getMd5sum.do", req -> store.contactsMd5.get(req.user().uid));

        server.route("/discover/search.do", req -> {
            Store.User viewer = req.viewer();
            String keyword = req.need("keyword");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.nickname != null && u.nickname.contains(keyword) || u.passport.equals(keyword)) {
                    Map<String, Object> m = store.userCard(u, viewer, null);
                    List<Map<String, Object>> shares = new ArrayList<>();
                    for (Store.Share s : store.sharesOf(u.uid, viewer)) if (shares.size() < 3) shares.add(store.share(s, viewer));
                    m.put("share_list", shares);
                    m.put("goodcount", store.userGoodCount(u.uid));
                    list.add(m);
                }
            }
            int start = req.getInt("start", 0), size = req.getInt("size", 20);
            return list.subList(Math.min(start, list.size()), Math.min(list.size(), start + size));
        });
        server.route("/discover/getSameInfo.do", req -> {
            Store.User viewer = req.user();
            String info = req.need("info"), type = req.need("type");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.User u : store.users.values()) {
                if (u.uid != viewer.uid && values(u, type).contains(info)) list.add(store.userCard(u, viewer, info));
            }
            int start = req.getInt("start", 0), size = req.getInt("size", 20);
            return list.subList(Math.min(start, list.size()), Math.min(list.size(), start + size));
        });

        // 好友页：好友数、可能认识的人、兴趣相同的人、同校同事同城
        server.route("/discover/index2.do", req -> {
            Store.User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("friend_count", store.friendsOf(u.uid).size());
            m.put("know_user_count", knowUsers(store, u).size());
            m.put("interest_user_list", interestUsers(store, u));
            int notFollowed = 0;
            for (Long f : store.fansOf(u.uid)) if (!store.follows(u.uid, f)) notFollowed++;
            m.put("notfollowcount", notFollowed);
            List<Map<String, Object>> same = new ArrayList<>();
            for (String type : SAME_INFO_TYPES) {
                for (String info : values(u, type)) {
                    int count = 0;
                    for (Store.User other : store.users.values()) if (other.uid != u.uid && values(other, type).contains(info)) count++;
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("type", type);
                    s.put("info", info);
                    s.put("usercount", count);
                    same.add(s);
                }
            }
            m.put("same_info_list", same);
            return m;
        });
        server.route("/discover/index.do", req -> {
            Store.User u = req.user();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("friend_count", store.friendsOf(u.uid).size());
            m.put("know_user_count", knowUsers(store, u).size());
            m.put("new_invite_count", newInvites(store, u));
            m.put("interest_user_list", interestUsers(store, u));
            return m;
        });
    }

    static List<Map<String, Object>> users(Store store, List<Long> uids, Store.User viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Long uid : uids) if (store.users.containsKey(uid)) list.add(store.user(store.users.get(uid), viewer));
        return list;
    }

    static Map<String, Object> homepage(Store store, Store.User u, Store.User viewer, int start, int size) {
        Map<String, Object> m = store.user(u, viewer);
        m.remove("user_id");
        m.put("cover", u.cover);
        m.put("age", age(u.birth));
        m.put("fans_count", store.fansOf(u.uid).size());
        m.put("follow_count", store.followsOf(u.uid).size());
        m.put("good_count", store.userGoodCount(u.uid));
        List<Store.Share> shares = store.sharesOf(u.uid, viewer);
        m.put("share_count", shares.size());
        m.put("collect_count", store.favorites.containsKey(u.uid) ? store.favorites.get(u.uid).size() : 0);
        int topics = 0;
        for (Set<Long> followers : store.tagFollowers.values()) if (followers.contains(u.uid)) topics++;
        m.put("topic_count", topics);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Share s : shares) list.add(store.share(s, viewer));
        m.put("share_list", list.subList(Math.min(start, list.size()), Math.min(list.size(), start + size)));
        m.put("skill", u.skill);
        m.put("business", u.business);
        m.put("locus", u.locus);
        m.put("hometown", u.hometown);
        m.put("shop", u.shop);
        m.put("work", u.work);
        m.put("edu", u.edu);
        return m;
    }

    static int age(String birth) {
        if (birth == null || birth.length() < 4) return 0;
        try {
            return java.util.Calendar.getInstance().get(java.util.Calendar.YEAR) - Integer.parseInt(birth.substring(0, 4));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int newInvites(Store store, Store.User u) {
        int n = 0;
        for (Store.User other : store.users.values()) if (u.inviteCode.equals(other.invitedBy)) n++;
        return n;
    }

    static List<Long> commonFollows(Store store, Store.User a, Store.User b) {
        List<Long> common = new ArrayList<>();
        if (a == null) return common;
        for (Long f : store.followsOf(a.uid)) if (store.follows(b.uid, f)) common.add(f);
        return common;
    }

    static List<String> values(Store.User u, String type) {
        List<String> list = new ArrayList<>();
        switch (type) {
            case "edu": list.addAll(u.edu); break;
            case "work": list.addAll(u.work); break;
            case "locus": if (u.locus != null) list.add(u.locus); break;
            case "hometown": if (u.hometown != null) list.add(u.hometown); break;
            default: break;
        }
        return list;
    }

    /** People one may know: followed by whom u follows, or in u's contacts, or having u in theirs; u follows none of them yet. */
    static Map<Long, String> knowUsers(Store store, Store.User u) {
        Map<Long, String> result = new LinkedHashMap<>();
        for (Long f : store.followsOf(u.uid)) {
            for (Long ff : store.followsOf(f)) result.put(ff, "你关注的" + store.users.get(f).nickname + "也关注了Ta");
        }
        for (Store.User other : store.users.values()) {
            if (store.isContact(u, other)) result.put(other.uid, "通讯录好友");
            else if (store.isContact(other, u)) result.put(other.uid, "Ta的通讯录里有你");
        }
        result.remove(u.uid);
        for (Long f : store.followsOf(u.uid)) result.remove(f);
        Set<Long> ignored = store.ignoredUsers.get(u.uid);
        if (ignored != null) for (Long i : ignored) result.remove(i);
        return result;
    }

    static Object knowUsersPage(Store store, BackendServer.Req req) throws BackendServer.Refusal {
        Store.User u = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, String> e : knowUsers(store, u).entrySet()) {
            list.add(store.userCard(store.users.get(e.getKey()), u, e.getValue()));
        }
        return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
    }

    /** Registered users among u's uploaded contacts (ContactUserVO; tip = the name in the contacts). */
    static Object contactsPage(Store store, BackendServer.Req req) throws BackendServer.Refusal {
        Store.User u = req.user();
        List<Map<String, Object>> list = new ArrayList<>();
        List<Store.Contact> contacts = store.contacts.get(u.uid);
        if (contacts != null) {
            for (Store.Contact c : contacts) {
                Store.User other = store.byPassport.get(c.mobile);
                if (other == null || other.uid == u.uid) continue;
                Map<String, Object> m = store.user(other, u);
                m.put("tip", c.name);
                list.add(m);
            }
        }
        return Store.page(list, req.getInt("start", 0), req.getInt("size", 10));
    }

    /** Users who follow the same tags as u, and whom u does not follow (TagUserVO). */
    static List<Map<String, Object>> interestUsers(Store store, Store.User u) {
        Map<Long, String> found = new LinkedHashMap<>();
        for (Map.Entry<String, LinkedHashSet<Long>> e : store.tagFollowers.entrySet()) {
            if (!e.getValue().contains(u.uid)) continue;
            for (Long other : e.getValue()) if (!found.containsKey(other)) found.put(other, e.getKey());
        }
        found.remove(u.uid);
        Set<Long> ignored = store.ignoredUsers.get(u.uid);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, String> e : found.entrySet()) {
            if (store.follows(u.uid, e.getKey()) || ignored != null && ignored.contains(e.getKey())) continue;
            Map<String, Object> m = store.user(store.users.get(e.getKey()), u);
            m.put("tag", e.getValue());
            List<Map<String, Object>> shares = new ArrayList<>();
            for (Store.Share s : store.sharesOf(e.getKey(), u)) if (shares.size() < 3) shares.add(store.share(s, u));
            m.put("share_list", shares);
            list.add(m);
        }
        return list;
    }
}
