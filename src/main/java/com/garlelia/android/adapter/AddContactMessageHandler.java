/*
 * Applies follow and unfollow results to the add-contact list on the handler's thread. Success
 * messages carry the row position in msg.obj, flip that contact's follow flag and refresh the
 * adapter. Failure messages only show a toast.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.ToastHelper;

class AddContactMessageHandler extends Handler {
  final AddContactAdapter adapter;

  AddContactMessageHandler(AddContactAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case FollowApi.MSG_FOLLOW_SUCCESS:
        // msg.obj is read through toString, so an Integer 3 or a String "3" both select contacts
        // index 3.
        int followPosition = Integer.parseInt(msg.obj.toString());
        adapter.contacts.get(followPosition).setFollow(true);
        adapter.notifyDataSetChanged();
        break;
      case FollowApi.MSG_FOLLOW_FAIL:
        ToastHelper.showCustomToast("关注失败");
        break;
      case FollowApi.MSG_UNFOLLOW_SUCCESS:
        int unfollowPosition = Integer.parseInt(msg.obj.toString());
        adapter.contacts.get(unfollowPosition).setFollow(false);
        adapter.notifyDataSetChanged();
        break;
      case FollowApi.MSG_UNFOLLOW_FAIL:
        ToastHelper.showCustomToast("取消关注失败");
        break;
    }
  }
}
