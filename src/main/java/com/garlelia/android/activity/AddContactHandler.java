/*
 * Runs the results posted by AddContactCallback on the activity's handler. Every message first
 * closes the loading dialog. Code 1 shows the contacts and their count, or the empty layout when
 * the list is null or empty; 2 shows a load-failure toast and 3 a network-error toast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garlelia.android.util.ToastHelper;

class AddContactHandler extends Handler {
	final AddContactActivity activity;

	AddContactHandler(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		activity.userHelper.dismiss();
		switch (msg.what) {
		case 1:

			if (activity.pagingInfo.getData().getList() != null
					&& activity.pagingInfo.getData().getList().size() > 0) {
				activity.adapter.setContacts(activity.contactUsers);
				activity.tv_count.setText("找到" + activity.contactUsers.size()
						+ "人");
				activity.layout_content.setVisibility(View.VISIBLE);
				activity.layout_empty.setVisibility(View.GONE);
			} else {
				activity.layout_content.setVisibility(View.GONE);
				activity.layout_empty.setVisibility(View.VISIBLE);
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
