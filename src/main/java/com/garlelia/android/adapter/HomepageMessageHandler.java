/*
 * Applies the results of like, follow, delete and collect requests to a HomepageListAdapter on the
 * handler's thread. Like and follow results carry the row position as msg.obj text, delete results
 * carry it in arg1, and collect results carry a share id or message text. Each successful row
 * change updates the shareItems entry before notifyDataSetChanged redraws the list.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.api.LikeApi;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ScreenUtils;
import com.garlelia.android.util.ToastHelper;

class HomepageMessageHandler extends Handler {
  final HomepageListAdapter adapter;

  HomepageMessageHandler(HomepageListAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void handleMessage(Message msg) {
    switch (msg.what) {
      case LikeApi.MSG_GOOD_SUCCESS:
        // A null obj falls back to "0", so the first row is updated; obj 4 parses to 4 and marks
        // shareItems index 4 as liked.
        int likePosition = Integer.parseInt(msg.obj == null ? "0" : msg.obj.toString());
        adapter.shareItems.get(likePosition).setGood(true);
        Toast.makeText(adapter.context, "点赞成功", Toast.LENGTH_SHORT).show();
        // Besides the local flag, the change is written through DataManager and broadcast with the
        // new good state.
        DataManager.getInstance().updateShare(adapter.shareItems.get(likePosition), 3);
        BroadcastSender.sendGoodBroadcast(adapter.shareItems.get(likePosition), true);
        adapter.notifyDataSetChanged();
        break;
      case LikeApi.MSG_UNGOOD_SUCCESS:
        int unlikePosition = Integer.parseInt(msg.obj == null ? "0" : msg.obj.toString());
        adapter.shareItems.get(unlikePosition).setGood(false);
        Toast.makeText(adapter.context, "取消赞成功", Toast.LENGTH_SHORT).show();
        DataManager.getInstance().updateShare(adapter.shareItems.get(unlikePosition), 3);
        BroadcastSender.sendGoodBroadcast(adapter.shareItems.get(unlikePosition), false);
        adapter.notifyDataSetChanged();
        break;
      case FollowApi.MSG_FOLLOW_SUCCESS:
        int followPosition = Integer.parseInt(msg.obj == null ? "0" : msg.obj.toString());
        adapter.shareItems.get(followPosition).setFollow(true);
        adapter.notifyDataSetChanged();
        break;
      case HomepageListAdapter.MSG_DELETE_SUCCESS:
        int position = msg.arg1;
        // Guards against stale positions: with three items, arg1 values of 3 or -1 remove nothing.
        if ((position >= 0) && (position < adapter.shareItems.size())) {
          adapter.shareItems.remove(position);
          adapter.notifyDataSetChanged();
        }
        break;
      case HomepageListAdapter.MSG_DELETE_FAIL:
        ScreenUtils.showToast(adapter.context, "删除失败");
        break;
      case HomepageListAdapter.MSG_COLLECT_SUCCESS:
        ToastHelper.showCustomToast("收藏成功");
        // obj is the share id set by the collect callback, broadcast here as newly favorited.
        BroadcastSender.sendFavoriteIdBroadcast(msg.obj.toString(), true);
        break;
      case HomepageListAdapter.MSG_COLLECT_FAIL:
        // Falls back to a fixed failure text when the server gave no message.
        ToastHelper.showCustomToast(msg.obj == null ? "收藏失败" : msg.obj.toString());
        break;
    }
  }
}
