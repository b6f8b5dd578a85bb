/*
 * Vertical share panel. The constructor inflates share_view_layout into itself, then hands itself
 * to ShareItemHandler, which attaches a ShareItemClickListener to each item and stores the
 * copy-link view. ITEM_IDS and ITEM_TARGETS are parallel arrays matched by index, so each click
 * listener receives a target number rather than a view id. The owner registers a
 * ShareTargetListener through setShareTargetListener and calls setSelf to show or hide the
 * copy-link item.
 */
package com.garlelia.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.garlelia.android.R;

/**
 * 分享面板：微信、朋友圈、QQ、QQ空间、微博、复制链接
 */
public class ShareViewLayout extends LinearLayout {

    /**
     * 各分享项的id，与分享目标编号一一对应（编号见 ShareHelper.toSharePlatform，6 为复制链接）
     */
    private static final int[] ITEM_IDS = new int[]{R.id.share_wechat, R.id.share_moments,
            R.id.share_qq, R.id.share_qzone, R.id.share_weibo, R.id.share_copy_link};
    /**
     * Must keep the same length and order as ITEM_IDS. For example, index 3 is the Qzone item and
     * maps to target 5, while Weibo at index 4 maps to 4.
     */
    private static final int[] ITEM_TARGETS = new int[]{0, 1, 3, 5, 4, 6};

    ShareTargetListener shareItemListener;
    private View copyLinkView;

    public ShareViewLayout(Context context) {
        this(context, null);
    }

    public ShareViewLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ShareViewLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.share_view_layout, this, true);
        // Must run after inflation, because bindItems looks the item views up inside this layout.
        new ShareItemHandler(this).bindItems();
    }

    public void setShareTargetListener(ShareTargetListener listener) {
        this.shareItemListener = listener;
    }

    /**
     * 是否分享站内的链接：是才显示"复制链接"
     */
    public void setSelf(boolean self) {
        // copyLinkView is filled by bindItems during construction, so this works any time after
        // the constructor returns.
        copyLinkView.setVisibility(self ? View.VISIBLE : View.GONE);
    }

    /**
     * 给每个分享项设置点击事件
     */
    static class ShareItemHandler {
        final ShareViewLayout owner;

        ShareItemHandler(ShareViewLayout owner) {
            this.owner = owner;
        }

        void bindItems() {
            for (int i = 0; i < ITEM_IDS.length; i++) {
                View item = owner.findViewById(ITEM_IDS[i]);
                item.setOnClickListener(new ShareItemClickListener(this, ITEM_TARGETS[i]));
            }
            // The copy-link view is also in ITEM_IDS, so it has already received a click listener
            // in the loop above.
            owner.copyLinkView = owner.findViewById(R.id.share_copy_link);
        }
    }

    /**
     * 选择分享目标的回调
     */
    public interface ShareTargetListener {
        /**
         * @param target 0 微信，1 朋友圈，3 QQ，4 微博，5 QQ空间，6 复制链接
         */
        void onShareTarget(int target);
    }
}
