/*
 * Opens PersonalInfoActivity for the tapped user card and passes its uid as the "UID" extra.
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.UserCardVO;

class SameInfoItemClickListener implements AdapterView.OnItemClickListener{

    final SameInfoActivity activity;

    SameInfoItemClickListener(SameInfoActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Ignores taps made before userList is loaded, and taps at or beyond its end, for example
        // position 5 when there are 5 users.
        if (activity.userList != null && activity.userList.size() > position) {
            UserCardVO vo = activity.userList.get(position);
            Intent intent = new Intent();
            intent.setClass(activity, PersonalInfoActivity.class);
            intent.putExtra("UID", vo.getUid());
            activity.startActivity(intent);
        }
    }
}
