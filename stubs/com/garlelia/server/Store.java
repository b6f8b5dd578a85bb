// Stand-in for the Grass backend's storage: everything the stand-in server (BackendServer) knows lives here, in memory.
package com.garlelia.server;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/** The in-memory store, and the JSON views (maps) that the app's vo classes parse. */
public class Store {

    /** Security codes the stand-in has issued, by passport. A real server would send them by SMS. */
    private static final Map<String, String> ISSUED_CODES = new ConcurrentHashMap<>();

    /** The last security code issued for this passport (the SMS the user would receive), or null. */
    public static String getIssuedCode(String passport) {
        return ISSUED_CODES.get(passport);
    }

    static class User {
        long uid;
        String passport, password, nickname, avatar, gender = "DEFAULT", sign, birth, cover, inviteCode, invitedBy;
        String skill, business, locus, hometown, privacy;
        List<String> shop = new ArrayList<>(), work = new ArrayList<>(), edu = new ArrayList<>(), preferences = new ArrayList<>();
        long posttime;
    }

    static class Session {
        long uid;
        String sessionId, token;
    }

    static class Share {
        String id, type, title, content, privilege = "DEFAULT";
        long uid, posttime, lmodify;
        List<Map<String, Object>> pictures = new ArrayList<>();
        List<String> tags = new ArrayList<>();
        List<String> treasureIds = new ArrayList<>();
        String recommendOf;
    }

    static class Comment {
        String id, shareId, content;
        long uid, posttime;
    }

    static class Treasure {
        String id, name, content, currency;
        long uid;
        Double price;
        List<String> images = new ArrayList<>();
        boolean have;
    }

    static class Contact {
        String name, mobile;
    }

    static class Event {
        String kind, shareId, commentId;
        long uid, posttime;
        Event(String kind, long uid, String shareId, String commentId, long posttime) {
            this.kind = kind; this.uid = uid; this.shareId = shareId; this.commentId = commentId; this.posttime = posttime;
        }
    }

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, User> byPassport = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Map<String, Long> codeTimes = new HashMap<>();
    final Map<String, Share> shares = new LinkedHashMap<>();
    final Map<String, byte[]> pictures = new HashMap<>();
    final Map<String, Comment> comments = new LinkedHashMap<>();
    final Map<String, LinkedHashMap<Long, Long>> goods = new HashMap<>();
    final Map<Long, LinkedHashMap<String, Long>> favorites = new HashMap<>();
    final Map<Long, LinkedHashMap<Long, Long>> follows = new HashMap<>();
    final Map<Long, Map<Long, String>> remarks = new HashMap<>();
    final Map<Long, Set<String>> hiddenShares = new HashMap<>();
    final Map<Long, Set<Long>> hiddenUsers = new HashMap<>();
    final Map<Long, Set<Long>> ignoredUsers = new HashMap<>();
    final Map<String, Long> tags = new LinkedHashMap<>();
    final Map<String, LinkedHashSet<Long>> tagFollowers = new HashMap<>();
    final Set<String> brands = new LinkedHashSet<>();
    final Set<String> commodities = new LinkedHashSet<>();
    final Map<Long, List<Contact>> contacts = new HashMap<>();
    final Map<Long, String> contactsMd5 = new HashMap<>();
    final Map<Long, Set<String>> invited = new HashMap<>();
    final Map<String, Treasure> treasures = new LinkedHashMap<>();
    final List<Map<String, Object>> complaints = new ArrayList<>();
    final List<Event> events = new ArrayList<>();
    /** The backend's own option lists (StaticDataVO) by type "region", "business", "skill": name -> datalist. */
    final Map<String, LinkedHashMap<String, List<String>>> staticData = new HashMap<>();
    String latestVersion;

    private long nextUid = 10000;
    private long nextId = 1;
    private final Random random = new Random();

    /** Loads one entry of the backend's option lists, as its operator would (the app only reads them). */
    public synchronized void putStaticData(String type, String name, String... datalist) {
        LinkedHashMap<String, List<String>> entries = staticData.get(type);
        if (entries == null) {
            entries = new LinkedHashMap<>();
            staticData.put(type, entries);
        }
        entries.put(name, new ArrayList<>(Arrays.asList(datalist)));
    }

    synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    synchronized long newUid() {
        return ++nextUid;
    }

    String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(random.nextInt(10));
        return sb.toString();
    }

    String randomHex(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    void issueCode(String passport, String code) {
        ISSUED_CODES.put(passport, code);
        codeTimes.put(passport, System.currentTimeMillis());
    }

    boolean codeMatches(String passport, String code) {
        return code != null && codeTimes.containsKey(passport) && code.equals(ISSUED_CODES.get(passport));
    }

    void consumeCode(String passport) {
        codeTimes.remove(passport);
        ISSUED_CODES.remove(passport);
    }

    // ---- relations ----

    boolean follows(long uid, long target) {
        LinkedHashMap<Long, Long> m = follows.get(uid);
        return m != null && m.containsKey(target);
    }

    List<Long> followsOf(long uid) {
        LinkedHashMap<Long, Long> m = follows.get(uid);
        return m == null ? new ArrayList<Long>() : new ArrayList<>(m.keySet());
    }

    List<Long> fansOf(long uid) {
        List<Long> fans = new ArrayList<>();
        for (Map.Entry<Long, LinkedHashMap<Long, Long>> e : follows.entrySet()) {
            if (e.getValue().containsKey(uid)) fans.add(e.getKey());
        }
        return fans;
    }

    List<Long> friendsOf(long uid) {
        List<Long> friends = new ArrayList<>();
        for (Long f : followsOf(uid)) if (follows(f, uid)) friends.add(f);
        return friends;
    }

    boolean canSee(User viewer, Share s) {
        long v = viewer == null ? 0 : viewer.uid;
        if (v != 0 && (contains(hiddenShares, v, s.id) || contains(hiddenUsers, v, s.uid))) return false;
        if (s.uid == v || "DEFAULT".equals(s.privilege)) return true;
        return "FRIEND".equals(s.privilege) && follows(v, s.uid) && follows(s.uid, v);
    }

    static <K, V> boolean contains(Map<K, ? extends Collection<V>> m, K key, V value) {
        Collection<V> c = m.get(key);
        return c != null && c.contains(value);
    }

    static <K, V> Set<V> setOf(Map<K, Set<V>> m, K key) {
        Set<V> s = m.get(key);
        if (s == null) {
            s = new LinkedHashSet<>();
            m.put(key, s);
        }
        return s;
    }

    List<Share> sharesOf(long uid, User viewer) {
        List<Share> list = new ArrayList<>();
        for (Share s : newestFirst(shares.values())) {
            if (s.uid == uid && canSee(viewer, s)) list.add(s);
        }
        return list;
    }

    static List<Share> newestFirst(Collection<Share> c) {
        List<Share> list = new ArrayList<>(c);
        list.sort(new Comparator<Share>() {
            @Override
            public int compare(Share a, Share b) {
                return Long.compare(b.posttime, a.posttime) != 0 ? Long.compare(b.posttime, a.posttime) : b.id.compareTo(a.id);
            }
        });
        return list;
    }

    int goodCount(String shareId) {
        LinkedHashMap<Long, Long> g = goods.get(shareId);
        return g == null ? 0 : g.size();
    }

    List<Comment> commentsOf(String shareId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments.values()) if (c.shareId.equals(shareId)) list.add(c);
        return list;
    }

    List<Share> recommendsOf(String shareId) {
        List<Share> list = new ArrayList<>();
        for (Share s : shares.values()) if (shareId.equals(s.recommendOf)) list.add(s);
        return list;
    }

    int tagShareCount(String tag) {
        int n = 0;
        for (Share s : shares.values()) if (s.tags.contains(tag) && s.recommendOf == null) n++;
        return n;
    }

    int userGoodCount(long uid) {
        int n = 0;
        for (Share s : shares.values()) if (s.uid == uid) n += goodCount(s.id);
        return n;
    }

    // ---- JSON views ----

    Map<String, Object> user(User u, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("user_id", u.uid);
        m.put("nickname", u.nickname);
        m.put("sign", u.sign);
        m.put("avatar", u.avatar);
        m.put("gender", u.gender);
        long v = viewer == null ? 0 : viewer.uid;
        m.put("follow", follows(v, u.uid));
        m.put("fans", follows(u.uid, v));
        return m;
    }

    Map<String, Object> userCard(User u, User viewer, String tip) {
        Map<String, Object> m = user(u, viewer);
        List<String> common = new ArrayList<>();
        if (viewer != null) {
            for (Long f : followsOf(viewer.uid)) if (follows(f, u.uid) && users.containsKey(f)) common.add(users.get(f).nickname);
        }
        m.put("friend_count", common.size());
        m.put("friend_nickname_list", common);
        m.put("is_contact", viewer != null && isContact(viewer, u));
        m.put("is_know_user", !common.isEmpty());
        m.put("tip", tip);
        return m;
    }

    boolean isContact(User viewer, User u) {
        List<Contact> list = contacts.get(viewer.uid);
        if (list != null) for (Contact c : list) if (u.passport.equals(c.mobile)) return true;
        return false;
    }

    Map<String, Object> comment(Comment c, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("comment_id", c.id);
        m.put("share_id", c.shareId);
        m.put("uid", c.uid);
        m.put("posttime", c.posttime);
        m.put("content", c.content);
        m.put("user", user(users.get(c.uid), viewer));
        return m;
    }

    Map<String, Object> treasure(Treasure t) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("treasure_id", t.id);
        m.put("name", t.name);
        m.put("content", t.content);
        m.put("price", t.price);
        m.put("currency", t.currency);
        m.put("image_list", t.images);
        m.put("have", t.have);
        return m;
    }

    List<Map<String, Object>> treasuresOf(Share s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : s.treasureIds) if (treasures.containsKey(id)) list.add(treasure(treasures.get(id)));
        return list;
    }

    /** A ShareVO; a recommendation (type "recommend") carries the recommended share in "share" (RecommendVO). */
    Map<String, Object> share(Share s, User viewer) {
        long v = viewer == null ? 0 : viewer.uid;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", s.uid);
        m.put("share_id", s.id);
        m.put("type", s.type);
        m.put("title", s.title);
        m.put("content", s.content);
        m.put("privilege", s.privilege);
        m.put("posttime", s.posttime);
        m.put("lmodify", s.lmodify);
        m.put("user", user(users.get(s.uid), viewer));
        m.put("good_count", goodCount(s.id));
        List<Comment> cs = commentsOf(s.id);
        m.put("comment_count", cs.size());
        m.put("recommend_count", recommendsOf(s.id).size());
        m.put("good", goods.containsKey(s.id) && goods.get(s.id).containsKey(v));
        m.put("favorited", favorites.containsKey(v) && favorites.get(v).containsKey(s.id));
        m.put("follow", follows(v, s.uid));
        m.put("fans", follows(s.uid, v));
        List<String> images = new ArrayList<>();
        for (Map<String, Object> p : s.pictures) images.add((String) p.get("url"));
        for (String id : s.treasureIds) if (treasures.containsKey(id)) images.addAll(treasures.get(id).images);
        m.put("image_list", images);
        m.put("picture_list", s.pictures);
        List<Map<String, Object>> goodUsers = new ArrayList<>();
        if (goods.containsKey(s.id)) for (Long u : goods.get(s.id).keySet()) goodUsers.add(user(users.get(u), viewer));
        m.put("good_user_list", goodUsers);
        List<Map<String, Object>> commentList = new ArrayList<>();
        for (Comment c : cs) commentList.add(comment(c, viewer));
        m.put("comment_list", commentList);
        m.put("tag_list", s.tags);
        m.put("tag", s.tags.isEmpty() ? null : s.tags.get(0));
        m.put("treasurelist", treasuresOf(s));
        if (s.recommendOf != null && shares.containsKey(s.recommendOf)) {
            m.put("share", share(shares.get(s.recommendOf), viewer));
        }
        return m;
    }

    Map<String, Object> tag(String tag, User viewer) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("tag", tag);
        m.put("logo", tagImage(tag));
        m.put("share_count", tagShareCount(tag));
        LinkedHashSet<Long> followers = tagFollowers.get(tag);
        m.put("user_count", followers == null ? 0 : followers.size());
        m.put("collect", viewer != null && followers != null && followers.contains(viewer.uid));
        List<Map<String, Object>> list = new ArrayList<>();
        if (followers != null) for (Long u : followers) list.add(user(users.get(u), viewer));
        m.put("user_list", list);
        return m;
    }

    /** The first picture of the newest share with this tag, or null. */
    String tagImage(String tag) {
        for (Share s : newestFirst(shares.values())) {
            if (s.tags.contains(tag) && !s.pictures.isEmpty() && "DEFAULT".equals(s.privilege)) {
                return (String) s.pictures.get(0).get("url");
            }
        }
        return null;
    }

    static Map<String, Object> page(List<?> all, int start, int size) {
        Map<String, Object> m = new LinkedHashMap<>();
        int from = Math.max(0, Math.min(start, all.size()));
        int to = size <= 0 ? all.size() : Math.min(all.size(), from + size);
        m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put("next_page", to < all.size());
        m.put("total_count", all.size());
        m.put("page_count", size <= 0 ? 1 : (all.size() + size - 1) / size);
        m.put("page_size", size);
        return m;
    }
}
