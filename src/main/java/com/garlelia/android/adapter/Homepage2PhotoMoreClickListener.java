/*
 * Click handler for a row's "more" button. It sends users who are not logged in to the login
 * screen. For others it fills the adapter's shared popup menu with this row's share id, content,
 * position and ownership flag, and then shows that popup.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2PhotoMoreClickListener implements View.OnClickListener {

    final HomepageListAdapter2 adapter;
    final RecommendVO recommend;
    final int position;
    final boolean isOwn;

    Homepage2PhotoMoreClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position, boolean isOwn) {
        this.adapter = adapter;
        this.recommend = recommend;
        this.position = position;
        this.isOwn = isOwn;
    }

    @Override
    public void onClick(View v) {
        if (PrefsHelper.getUid() <= 0) {
            LoginActivity.launch(adapter.context);
        } else {
            // A "recommend" item that wraps a share uses the inner share's id and content, so menu
            // actions act on the wrapped share.
            if (recommend.getType().equals("recommend") && recommend.getShare() != null)
                adapter.popupView.setupMoreMenu(recommend.getShare().getShare_id(), adapter.moreMenuCallback, position, isOwn, recommend.getShare().getContent());
            else
                adapter.popupView.setupMoreMenu(recommend.getShare_id(), adapter.moreMenuCallback, position, isOwn, recommend.getContent());
            // The popup is filled before it is shown, because one popup is reused for every row.
            adapter.popupView.showPopup(v, adapter.screenHeight);
        }
    }
}
