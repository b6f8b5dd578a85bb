/*
 * Applies follow and unfollow results to a KnowUserAdapter row. On success it reads the row index
 * from msg.obj, sets that user's follow flag, broadcasts the change and refreshes the list; on
 * failure it only shows a toast.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

class FollowResultHandler extends Handler {

	final KnowUserAdapter adapter;

	FollowResultHandler(KnowUserAdapter knowUserAdapter) {
		this.adapter = knowUserAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		int position;
		switch (msg.what) {
		case FollowApi.MSG_FOLLOW_SUCCESS:
			// msg.obj must render as a decimal index that is valid for adapter.users; otherwise
			// parsing or the lookup throws.
			position = Integer.parseInt(msg.obj.toString());
			adapter.users.get(position).setFollow(true);
			BroadcastSender.sendFollowBroadcast(adapter.users.get(position), true);
			adapter.notifyDataSetChanged();
			break;
		case FollowApi.MSG_FOLLOW_FAIL:
			ToastHelper.showCustomToast("关注失败");
			break;
		case FollowApi.MSG_UNFOLLOW_SUCCESS:
			position = Integer.parseInt(msg.obj.toString());
			adapter.users.get(position).setFollow(false);
			BroadcastSender.sendFollowBroadcast(adapter.users.get(position), false);
			adapter.notifyDataSetChanged();
			break;
		case FollowApi.MSG_UNFOLLOW_FAIL:
			ToastHelper.showCustomToast("取消关注失败");
			break;
		default:
			break;
		}
	}
}
