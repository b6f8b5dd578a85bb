/*
 * Checks the contacts hash stored on the server against the activity's local contactsMd5. On a
 * match the contacts are listed directly; otherwise the phone contacts and hash are uploaded and
 * ContactsUploadCallback continues. A request error posts message 3.
 */
package com.garlelia.android.activity;

import com.garlelia.info.StringVOInfo;
import com.garlelia.netapi.DiscoverApi;
import com.garlelia.netapi.HttpCallback;

/**
 * 服务器上的通讯录MD5：与手机通讯录相同时直接获取好友列表，否则先上传
 */
class ContactsMd5Callback implements HttpCallback {
	final AddContactActivity activity;

	ContactsMd5Callback(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		StringVOInfo md5Info = activity.gson.fromJson(result.toString(), StringVOInfo.class);
		// contactsMd5 is the receiver of equals, so a null hash from the server simply counts as a
		// mismatch and triggers an upload.
		if (activity.contactsMd5.equals(md5Info.getData())) {
			activity.listContacts();
		} else {
			DiscoverApi.uploadContacts(activity.contactsMd5, activity.phoneContacts, new ContactsUploadCallback(activity));
		}
	}

	@Override
	public void onError(String error) {
		activity.handler.sendEmptyMessage(3);
	}
}
