/*
 * Opens a share's detail screen when a share in the rich or new tab is tapped.
 */
package com.garlelia.android.activity;

import com.garlelia.android.adapter.ShareCollectionAdapter;
import com.garlelia.android.util.DetailNavigator;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

/**
 * 点击分享，打开详情
 */
class TagsTestShareClickListener implements ShareCollectionAdapter.ShareClickCallback {
    final TagsTestActivity activity;

    TagsTestShareClickListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShareClick(int position, ShareVO share) {
        // The third argument is true only when the share's uid equals the logged-in uid kept by
        // PrefsHelper.
        DetailNavigator.openShareDetail(activity, share, share.getUid() == PrefsHelper.getUid());
    }
}
