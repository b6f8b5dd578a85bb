/*
 * Second step after a hash mismatch: a successful upload lists the contacts, and an upload error
 * posts message 3, the same code the hash check uses.
 */
package com.garlelia.android.activity;

import com.garlelia.netapi.HttpCallback;

/**
 * 通讯录上传后获取好友列表
 */
class ContactsUploadCallback implements HttpCallback {
	final AddContactActivity activity;

	ContactsUploadCallback(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object result) {
		activity.listContacts();
	}

	@Override
	public void onError(String error) {
		activity.handler.sendEmptyMessage(3);
	}
}
