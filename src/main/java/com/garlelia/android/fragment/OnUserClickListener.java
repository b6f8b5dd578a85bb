/*
 * Turns a click on a recommended user in FriendRecommendAdapter into a call to onItemClicked. It
 * builds a new UserRecommendVO with only UserId set from the clicked user's uid; any other fields
 * stay at their default values. Subclasses supply onItemClicked.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.adapter.FriendRecommendAdapter;
import com.garlelia.vo.TagUserVO;
import com.garlelia.vo.UserRecommendVO;

/**
 * 推荐用户点击监听器，将点击的用户转为用户id交给onItemClicked
 */
abstract class OnUserClickListener implements FriendRecommendAdapter.TagUserClickListener {

    @Override
    public void onUserClick(TagUserVO vo) {
        UserRecommendVO userRecommendVO = new UserRecommendVO();
        userRecommendVO.UserId = vo.getUid();
        onItemClicked(userRecommendVO);
    }

    public abstract void onItemClicked(UserRecommendVO userRecommendVO);
}
