/*
 * Wraps one share together with its listeners and pushes change events to them. dispatchUpdate
 * replaces the stored share and then calls the listener method matching the action. Counts are
 * read from the share, or from the share inside a RecommendVO when the entry wraps one.
 * DataManager creates these entries, keeps them by share_id and drives every dispatch.
 */
package com.garlelia.android.data;

import com.garlelia.vo.RecommendVO;
import com.garlelia.vo.ShareVO;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ShareEntry {

    /**
     * Copy-on-write, so a listener may add or remove itself during a dispatch without breaking the
     * loop.
     */
    private List<ShareDataListener> listeners = new CopyOnWriteArrayList<>();
    private ShareVO share;
    private boolean wrapsRecommend;

    public ShareEntry(ShareVO share, boolean recommend) {
        this.share = share;
        this.wrapsRecommend = recommend;
    }

    public ShareVO getShare() {
        return share;
    }

    public void setShare(ShareVO share) {
        this.share = share;
    }

    public void addListener(ShareDataListener listener) {
        listeners.add(listener);
    }

    public void setRecommend(boolean recommend) {
        this.wrapsRecommend = recommend;
    }

    public boolean isRecommend() {
        return wrapsRecommend;
    }

    public void removeListener(ShareDataListener listener) {
        if (listeners.contains(listener)) {
            listeners.remove(listener);
        }
    }

    public void dispatchUpdate(ShareVO share, int action) {

        // The iterator is a snapshot taken here, so a listener added during this dispatch is first
        // called on the next one.
        Iterator<ShareDataListener> iterator = listeners.iterator();

        this.share = share;

        // Counts come from the inner share only when the entry wraps a recommend, the object
        // really is a RecommendVO, and its type is not "inventory". Listeners still receive the
        // outer share.
        ShareVO commonShare = (wrapsRecommend && share instanceof RecommendVO && !this.share.getType().equals("inventory")) ? ((RecommendVO) share).getShare() : share;

        while (iterator.hasNext()) {
            ShareDataListener listener = iterator.next();

            if (listener != null) {

                switch (action) {
                    case ShareDataListener.ACTION_REMOVE:
                        listener.onRemoved(share);
                        break;
                    case ShareDataListener.ACTION_COMMENT:
                        listener.onCommentChanged(share, commonShare.getComment_count());
                        break;
                    case ShareDataListener.ACTION_RECOMMEND:
                        listener.onRecommendChanged(share, commonShare.getRecommend_count());
                        break;
                    case ShareDataListener.ACTION_GOOD:
                        listener.onGoodChanged(share, commonShare.getGood_count(), commonShare.isGood());
                        break;
                    // ACTION_ADD and unknown values reach no listener method, so the only effect
                    // is that the stored share was replaced.
                    default:
                        break;
                }
            }
        }
    }
    public interface ShareDataListener {
        int ACTION_RECOMMEND = 5;
        int ACTION_COMMENT = 4;
        int ACTION_GOOD = 3;
        int ACTION_REMOVE = 2;
        int ACTION_ADD = 1;

        void onRemoved(ShareVO shareVO);
        void onCommentChanged(ShareVO shareVO, int commentCount);
        void onGoodChanged(ShareVO shareVO, int goodCount, boolean good);
        void onRecommendChanged(ShareVO shareVO, int recommendCount);
    }
}
