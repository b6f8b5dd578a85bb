/*
 * Opens a screen for a tapped entry in the friend fragment's info list, choosing the target by the
 * entry's type.
 */
package com.garlelia.android.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.android.activity.MoreFriendTypesActivity;
import com.garlelia.android.activity.SameInfoActivity;
import com.garlelia.vo.UserInfoStaticVO;

/**
 * 用户信息列表项点击监听器
 */
class FriendItemClickListener implements AdapterView.OnItemClickListener {

    final FriendFragment fragment;

    FriendItemClickListener(FriendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes fragment.moreTypes directly, so that list must be in the order the list
        // view shows.
        UserInfoStaticVO infoVO = fragment.moreTypes.get(position);
        Intent intent = new Intent();
        // An entry with no type opens the more-types screen with its row position as FriendType; a
        // typed entry opens the same-info screen with its info and type.
        if (infoVO.getType() == null) {
            intent.setClass(fragment.getContext(), MoreFriendTypesActivity.class);
            intent.putExtra("FriendType", position);
            fragment.startActivity(intent);
            return;
        }
        intent.setClass(fragment.getContext(), SameInfoActivity.class);
        intent.putExtra("info", infoVO.getInfo());
        intent.putExtra("type", infoVO.getType());
        fragment.startActivity(intent);
    }

}
