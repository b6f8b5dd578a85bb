/*
 * Updates SameInfoActivity after the user search, and each code dismisses the helper first. Code 1
 * fills the adapter, shows the count and reveals the content area, but only when the parsed data
 * is non-empty. Code 2 hides the content and shows the empty layout.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class SameInfoResultHandler extends Handler {

    final SameInfoActivity activity;

    SameInfoResultHandler(SameInfoActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                activity.helper.dismiss();
                if (activity.listInfo.getData() != null && activity.listInfo.getData().size() > 0) {
                    activity.adapter.setUsers(activity.userList);
                    // The count comes from userList, which UserCardListCallback sets from the same
                    // listInfo.getData().
                    activity.tv_count.setText("找到" + activity.userList.size() + "人");
                    activity.layout_content.setVisibility(View.VISIBLE);
                }

                break;
            case 2:
                activity.helper.dismiss();
                activity.layout_content.setVisibility(View.GONE);
                activity.layout_empty.setVisibility(View.VISIBLE);
                break;
        }
    }
}
