/*
 * Handles the reply of the contact query for AddContactActivity. It parses the body into the
 * activity's pagingInfo and stores the returned list in contactUsers, then posts 1 on a "success"
 * status, 2 on any other status and 3 when the request fails; AddContactHandler maps these codes
 * to the screen.
 */
package com.garlelia.android.activity;

import android.util.Log;

import com.garlelia.info.paging.ContactsUserVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class AddContactCallback implements HttpCallback {
	final AddContactActivity activity;

	AddContactCallback(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onError(String error) {
		Log.w(activity.tag, "queryContacts:fail  " + error);
		activity.handler.sendEmptyMessage(3);
	}

	@Override
	public void onSuccess(Object result) {
		Log.w(activity.tag, "queryContacts:onResponse  " + result.toString());
		activity.pagingInfo = activity.gson
				.fromJson(result.toString(),
						ContactsUserVOPagingInfo.class);
		if (activity.pagingInfo.getStatus().equals("success")) {
			activity.contactUsers = activity.pagingInfo.getData().getList();
			activity.handler.sendEmptyMessage(1);
		} else {
			activity.handler.sendEmptyMessage(2);
		}
	}
}
