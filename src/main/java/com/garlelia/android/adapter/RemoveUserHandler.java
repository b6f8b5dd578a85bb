/*
 * Drops a user from InterestPersonAdapter2 after a successful follow, treating msg.obj as the row
 * index and a missing obj as index 0. If the list becomes empty, it sends message 501 with the
 * adapter's requestType to the callback handler before refreshing.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.api.FollowApi;

class RemoveUserHandler extends Handler {

	final InterestPersonAdapter2 adapter;

	RemoveUserHandler(InterestPersonAdapter2 recyclerAdapter) {
		this.adapter = recyclerAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case FollowApi.MSG_FOLLOW_SUCCESS:
			String res = (msg.obj == null) ? "0" : msg.obj.toString();
			int pos = Integer.parseInt(res);
			adapter.users.remove(pos);
			if (adapter.users.size() == 0) {
				Message message = new Message();
				message.what = 501;
				message.arg1 = adapter.requestType;
				adapter.callback.sendMessage(message);
			}
			adapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
