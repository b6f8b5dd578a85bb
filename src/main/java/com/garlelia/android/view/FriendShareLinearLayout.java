/*
 * Fills this row with one image tile per share that has at least one image, showing that share's
 * first image and stopping after three tiles. setShares clears the old tiles and resets the
 * counter on every call, so it can be called again with a new list.
 */
package com.garlelia.android.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.garlelia.android.R;
import com.garlelia.android.util.ImageLoader;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.vo.ShareVO;

import java.util.List;

/**
 * 横向显示分享的首张图片，最多3张
 */
public class FriendShareLinearLayout extends LinearLayout {

    public interface OnShareClickListener {
        public abstract void onShareClick(ShareVO shareVO);
    }

    private Context context;
    // 已添加的带图分享数量，最多显示3个
    private int shareCount = 0;

    public FriendShareLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public void setShares(List<ShareVO> shares, OnShareClickListener onShareClickListener) {
        removeAllViews();
        shareCount = 0;
        LayoutInflater inflater = LayoutInflater.from(context);
        for (int i = 0; i < shares.size(); i++) {
            final ShareVO share = shares.get(i);
            // 跳过没有图片的分享
            if (share == null || share.getImage_list() == null
                    || share.getImage_list().size() <= 0) {
                continue;
            }
            // Only shares with images are counted. For example [noImage, A, B, C, D] yields tiles
            // for A, B and C; D raises the count to 4 and ends the loop.
            shareCount = shareCount + 1;
            if (shareCount > 3)
                break;
            // Inflated without a parent, so the item's root layout params from XML are not
            // applied.
            LinearLayout shareLayout = (LinearLayout) inflater.inflate(R.layout.item_friend_share, null);
            ImageView shareImageView = (ImageView) shareLayout.findViewById(R.id.img_share);
            // Applies to every list position above zero: the tile gets a 13dp left margin. The
            // cast requires the view's context to be an Activity, and the LayoutParams cast
            // requires img_share to sit in a LinearLayout.
            if (i > 0) {
                LayoutParams params = (LayoutParams) shareImageView.getLayoutParams();
                params.leftMargin = ScreenUtils.dip2px((Activity) context, 13);
                shareImageView.setLayoutParams(params);
            }
            ImageLoader.getInstance().displayUrlDefault(context,
                    share.getImage_list().get(0), R.drawable.default_img_small2,
                    R.drawable.default_img_small2, shareImageView);
            addView(shareLayout);
        }
    }

}
