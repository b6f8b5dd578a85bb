/*
 * Applies results of the personal page's network requests and follow actions, chosen by
 * message.what. MineHomepageCallback, MineUserCallback, MineNicknameCallback and
 * MinePagingCallback post 100, 101, 103, 104 and 105 after storing parsed data in MineFragment
 * fields, so each case reads data its sender has already set.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

class MineHandler extends Handler {
    final MineFragment fragment;

    MineHandler(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 100:
                // The own homepage is cached under userId before the view refreshes from
                // meHomepageInfo.
                DataManager.getInstance().cacheHomepage(this.fragment.userId, this.fragment.meHomepageInfo);
                this.fragment.refreshSelfHomepage();
                break;
            case 101:
                // finishLoading ends the list's loading state for 101, 104 and 105 alike, but not
                // for 100.
                this.fragment.personalListView.finishLoading();
                this.fragment.refreshUserHomepage();
                break;
            case MineFragment.MSG_REFRESH:
                this.fragment.loadFeedPage(0);
                break;
            case 103: {
                ToastHelper.showCustomToast(this.fragment.getString(R.string.remark_success));
                // obj holds the nickname the rename request sent; it updates both title views and
                // userHomepageInfo, which must already be loaded.
                String nickname = message.obj.toString();
                this.fragment.txt_common_title.setText(nickname);
                this.fragment.txt_common_title_black.setText(nickname);
                this.fragment.userHomepageInfo.getData().setNickname(nickname);
                break;
            }
            case 104:
                this.fragment.personalListView.finishLoading();
                ToastHelper.showCustomToast(this.fragment.getString(R.string.net_fail));
                break;
            case 105:
                this.fragment.personalListView.finishLoading();
                // Both helpers get the same page from pagingInfo: its items are appended as
                // recommendations and get share listeners.
                MineFragment.appendRecommendationsFor(this.fragment, this.fragment.pagingInfo.getData().getList());
                MineFragment.registerSharesFor(this.fragment, this.fragment.pagingInfo.getData().getList());
                break;
            case FollowApi.MSG_FOLLOW_SUCCESS:
                // After a follow change the button is updated and a broadcast carries the user
                // from buildSelfUser with the new follow state.
                MineFragment.updateFollowButtonFor(this.fragment, true);
                BroadcastSender.sendFollowBroadcast(this.fragment.buildSelfUser(), true);
                break;
            case FollowApi.MSG_UNFOLLOW_SUCCESS:
                MineFragment.updateFollowButtonFor(this.fragment, false);
                BroadcastSender.sendFollowBroadcast(this.fragment.buildSelfUser(), false);
                break;
        }
    }
}
