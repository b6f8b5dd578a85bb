/*
 * Turns the codes from AllFriendListCallback into screen updates, always closing the loading
 * dialog first. Code 1 fills the list and the count when userCards is set, 2 shows a load-failure
 * toast and 3 a network-error toast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.util.ToastHelper;

class AllFriendListHandler extends Handler {
	final AllFriendListActivity activity;

	AllFriendListHandler(AllFriendListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.userHelper.dismiss();
		switch (msg.what) {
		case 1:
			if (activity.userCards != null) {
				activity.adapter.setUsers(activity.userCards);
				activity.tv_count.setText("找到" + activity.userCards.size() + "人");
			}
			break;
		case 2:
			ToastHelper.showCustomToast("加载失败");
			break;
		case 3:
			ToastHelper.showCustomToast("网络异常");
			break;
		default:
			break;
		}
	}
}
