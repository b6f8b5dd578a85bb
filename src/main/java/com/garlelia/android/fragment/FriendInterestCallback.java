/*
 * Loads friend page data and applies it to FriendFragment on the main thread. The network
 * callbacks parse the response, record success in a field and post this object as a Runnable. run
 * then stops the refresh, fills the interest user list and updates the type counts. The parsed
 * info is stored on the fragment before the post, so run reads it from the fragment.
 */
package com.garlelia.android.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.garlelia.android.R;
import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.android.util.ToastHelper;
import com.garlelia.info.FriendRichVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.vo.rich.FriendRichVO;

/**
 * 朋友页数据回调：感兴趣的人、通讯录好友与可能认识的人的人数
 */
class FriendInterestCallback implements HttpCallback, Runnable {

    final FriendFragment fragment;

    /**
     * A main-looper handler, so that run touches the fragment's views on the UI thread whatever
     * thread the callback used.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Written by a callback and read by run after the post.
     */
    private boolean success;

    FriendInterestCallback(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object response) {
        FriendRichVOInfo info = GsonProvider.getGson().fromJson(response.toString(), FriendRichVOInfo.class);
        success = info != null && "success".equals(info.getStatus()) && info.getData() != null;
        if (success) {
            FriendRichVO data = info.getData();
            // Counts are stored in order, friend count first and known-user count second, and run
            // applies them by index.
            info.mFriendCount = new int[]{data.getFriend_count(), data.getKnow_user_count()};
            fragment.friendRichInfo = info;
        }
        mainHandler.post(this);
    }

    @Override
    public void onError(String error) {
        Logger.warn("FriendFragment", "loadFriends: " + error);
        success = false;
        mainHandler.post(this);
    }

    @Override
    public void run() {
        if (fragment.refreshView != null) {
            fragment.refreshView.stopRefresh();
        }
        // Any failure returns early. The toast needs getString, so it is shown only while the
        // fragment is attached.
        if (!success || fragment.friendRichInfo == null) {
            if (fragment.isAdded()) {
                ToastHelper.showCustomToast(fragment.getString(R.string.friend_no_net));
            }
            return;
        }
        // refreshTime is recorded only after a successful load.
        FriendFragment.refreshTime = System.currentTimeMillis();

        FriendRichVO data = fragment.friendRichInfo.getData();
        fragment.tagUsers.clear();
        if (data.getInterest_user_list() != null) {
            fragment.tagUsers.addAll(data.getInterest_user_list());
        }
        fragment.friendRecyclerAdapter.setUsers(fragment.tagUsers);
        // The interest header and divider are hidden together when no interest users came back.
        int interestVisibility = fragment.tagUsers.isEmpty() ? View.GONE : View.VISIBLE;
        if (fragment.interestTitle != null) {
            fragment.interestTitle.setVisibility(interestVisibility);
        }
        if (fragment.divider != null) {
            fragment.divider.setVisibility(interestVisibility);
        }

        int[] counts = fragment.friendRichInfo.mFriendCount;
        // The loop is bounded by both sizes; for example, three types and two counts update only
        // the first two types.
        for (int i = 0; i < fragment.friendTypes.size() && i < counts.length; i++) {
            fragment.friendTypes.get(i).setUsercount(counts[i]);
        }
        if (fragment.friendTypeAdapter != null) {
            fragment.friendTypeAdapter.setTypes(fragment.friendTypes, data.getKnow_user_count());
        }

        // 同校、同事、同城等：点击进入SameInfoActivity
        if (data.getSame_info_list() != null && !data.getSame_info_list().isEmpty()) {
            fragment.moreTypes.clear();
            fragment.moreTypes.addAll(data.getSame_info_list());
        } else {
            // With no same-info list, the existing entries get counts by index instead.
            for (int i = 0; i < fragment.moreTypes.size() && i < counts.length; i++) {
                fragment.moreTypes.get(i).setUsercount(counts[i]);
            }
        }
        if (fragment.moreTypeAdapter != null) {
            // moreTypes is changed in place, so the adapter is notified rather than given a new
            // list.
            fragment.moreTypeAdapter.notifyDataSetChanged();
        }
    }
}
