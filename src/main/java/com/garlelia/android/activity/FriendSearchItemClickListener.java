/*
 * Opens PersonalInfoActivity for the tapped search result and passes the user's uid.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.SearchUserVO;

class FriendSearchItemClickListener implements AdapterView.OnItemClickListener {

    final FriendSearchActivity activity;

    FriendSearchItemClickListener(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Guards against positions past the result list. For example, with 3 results, position 3
        // does nothing.
        if (activity.searchResults.size() > position) {
            SearchUserVO userProfileVo = activity.searchResults.get(position);
            Intent intent = new Intent();
            intent.setClass(activity, PersonalInfoActivity.class);
            // The target reads the id from the "UID" extra.
            intent.putExtra("UID", userProfileVo.getUid());
            activity.startActivity(intent);
        }
    }
}
