/*
 * Process-wide singleton holding in-memory app state: plain slots for topics, shares, share
 * paging, keywords, pictures and the current share, a homepage cache keyed by user id, and a
 * registry of ShareEntry objects keyed by share_id. In the registry, updateShare with ACTION_ADD
 * registers a share and addShareListener attaches listeners to it. updateComments,
 * incrementRecommend and later updateShare calls then change the stored share and fan the change
 * out through its entry. DataCallback listeners hear of general changes only when notifyListeners
 * is called.
 */
package com.garlelia.android.data;

import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.model.PagingImpl;
import com.garlelia.model.Picture;
import com.garlelia.vo.CommentVO;
import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;
import com.garlelia.vo.TopicVO;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public class DataManager {

    /**
     * These match ShareEntry.ShareDataListener.ACTION_ADD and ACTION_REMOVE (1 and 2), so either
     * set of constants works with updateShare.
     */
    public static final int ACTION_ADD = 1;
    public static final int ACTION_REMOVE = 2;

    private static DataManager instance;

    private List<Picture> pictures;
    private List<TopicVO> topics;
    private List<String> keywords;
    private PagingImpl<ShareVO> sharePaging;
    private List<ShareVO> shares;
    private ShareVO currentShare;
    private MeHomepageVOInfo meHomepage;
    private long userId;

    private ConcurrentHashMap<Long, HomepageCache> homepageCache = new ConcurrentHashMap<>();
    private ConcurrentHashMap<String, ShareEntry> shareEntries = new ConcurrentHashMap<>();

    /**
     * This is a plain ArrayList, so a DataCallback must not add or remove listeners from inside
     * onDataChanged, or the loop in notifyListeners throws ConcurrentModificationException.
     */
    private ArrayList<DataCallback> listeners = new ArrayList<>();

    private DataManager() {
    }

    /**
     * Creates the instance on first call. Every later call returns that same object, so all state
     * here is shared across the app.
     */
    public static DataManager getInstance() {
        if (instance == null) {
            instance = new DataManager();
        }
        return instance;
    }

    public void setTopics(List<TopicVO> topics) {
        this.topics = topics;
    }

    public List<TopicVO> getTopics() {
        return topics;
    }

    public void clearTopics() {
        this.topics = null;
    }

    public void setSharePaging(PagingImpl<ShareVO> sharePaging) {
        this.sharePaging = sharePaging;
    }

    public PagingImpl<ShareVO> getSharePaging() {
        return sharePaging;
    }

    public void clearSharePaging() {
        this.sharePaging = null;
    }

    public void setCurrentShare(ShareVO currentShare) {
        this.currentShare = currentShare;
    }

    public ShareVO getCurrentShare() {
        return currentShare;
    }

    public void clearCurrentShare() {
        this.currentShare = null;
    }

    public List<ShareVO> getShares() {
        return shares;
    }

    public void setShares(List<ShareVO> shares) {
        this.shares = shares;
    }

    public void clearShares() {
        this.shares = null;
    }


    /**
     * Returns the homepage cached for the current userId, or null if none was cached for it.
     * Changing userId through setUserId changes the result without touching the cache.
     */
    public MeHomepageVOInfo getHomepage() {
        if (this.homepageCache.containsKey(userId)) {
            HomepageCache homepage = this.homepageCache.get(userId);
            if (homepage != null)
                return homepage.getMeInfo();
        }

        return null;
    }

    /**
     * Also makes id the current user, so a following getHomepage looks up this id.
     */
    public void cacheHomepage(long id, MeHomepageVOInfo info) {
        this.userId = id;

        if (this.homepageCache.containsKey(id)) {
            HomepageCache cachedHomepage = this.homepageCache.get(id);
            cachedHomepage = cachedHomepage == null ? new HomepageCache() : cachedHomepage;
            cachedHomepage.setMeInfo(info);
        }

        else {

            HomepageCache userHomepage = new HomepageCache();
            userHomepage.setMeInfo(info);

            this.homepageCache.put(id, userHomepage);
        }
    }

    public void setKeywords(List<String> words) {
        this.keywords = words;
    }

    public List<String> getKeywords() {
        return this.keywords;
    }

    public void addListener(DataCallback listener) {
        this.listeners.add(listener);
    }

    public void removeListener(DataCallback listener) {
        this.listeners.remove(listener);
    }

    public void notifyListeners() {
        for (DataCallback callback : listeners) {
            callback.onDataChanged();
        }
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<Picture> getPictures() {
        return pictures;
    }

    public void setPictures(List<Picture> uploadedPictures) {
        this.pictures = uploadedPictures;
    }

    /**
     * Ignored when share or its share_id is null. For a registered id, every action is dispatched
     * to the entry, which also replaces its stored share, and ACTION_REMOVE then drops the entry.
     * For an unknown id only ACTION_ADD does anything, creating an entry.
     */
    public void updateShare(ShareVO share, int action) {

        if (share == null || share.getShare_id() == null)
            return;

        String key = share.getShare_id();

        if (shareEntries.containsKey(key)) {
            ShareEntry entry = shareEntries.get(key);
            entry.dispatchUpdate(share, action);

            if (action == ShareEntry.ShareDataListener.ACTION_REMOVE)
                shareEntries.remove(key);
        }
        else if (action == DataManager.ACTION_ADD) {
            // A share is treated as wrapping another only when its type is "recommend" and it is a
            // RecommendVO. A RecommendVO with any other type is stored as a plain share.
            boolean recommend = share.getType().equals("recommend") && share instanceof RecommendVO;
            ShareEntry entry = new ShareEntry(share, recommend);
            shareEntries.put(key, entry);
        }
    }

    /**
     * Replaces the comment list and sets comment_count to its size, so 3 comments give 3. A
     * recommend entry is updated through its inner share. comments must be non-null, and unknown
     * or null ids are ignored.
     */
    public void updateComments(String id, List<CommentVO> comments) {

        if (id != null && shareEntries.containsKey(id)) {
            ShareEntry entry = shareEntries.get(id);
            ShareVO share = entry.getShare();

            if (entry.isRecommend()) {
                ((RecommendVO) share).getShare().setComment_list(comments);
                ((RecommendVO) share).getShare().setComment_count(comments.size());
            }
            else {
                share.setComment_list(comments);
                share.setComment_count(comments.size());
            }

            entry.dispatchUpdate(share, ShareEntry.ShareDataListener.ACTION_COMMENT);
        }
    }

    /**
     * Adds one to recommend_count, e.g. 7 becomes 8, on the inner share for a recommend entry,
     * then notifies with ACTION_RECOMMEND.
     */
    public void incrementRecommend(String id) {

        if (id != null && shareEntries.containsKey(id)) {
            ShareEntry entry = shareEntries.get(id);
            ShareVO share = entry.getShare();

            if (entry.isRecommend()) {
                ((RecommendVO) share).getShare().setRecommend_count(((RecommendVO) share).getShare().getRecommend_count() + 1);
            }
            else {
                share.setRecommend_count(share.getRecommend_count() + 1);
            }

            entry.dispatchUpdate(share, ShareEntry.ShareDataListener.ACTION_RECOMMEND);
        }
    }

    /**
     * The listener is attached only if the share was already registered through updateShare with
     * ACTION_ADD. Otherwise it is silently not kept.
     */
    public void addShareListener(ShareVO share, ShareEntry.ShareDataListener listener) {

        if (share == null || share.getShare_id() == null)
            return;

        String key = share.getShare_id();
        if (shareEntries.containsKey(key)) {
            shareEntries.get(key).addListener(listener);
        }
    }

    public void removeShareListener(ShareVO share, ShareEntry.ShareDataListener listener) {

        if (share == null || share.getShare_id() == null)
            return;

        String key = share.getShare_id();
        if (shareEntries.containsKey(key)) {
            shareEntries.get(key).removeListener(listener);
        }
    }

    public interface DataCallback {
        void onDataChanged();
    }
}
