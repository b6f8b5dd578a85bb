/*
 * Parses the password-change reply into BooleanVOInfo and maps it to a handler message: 1 on
 * success, 2 when the status is "PasswordWrongException", and 3 otherwise.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class PasswordCallback implements HttpCallback {
	final ChangePassWordActivity activity;

	PasswordCallback(ChangePassWordActivity act) {
		activity = act;
	}

	@Override
	public void onError(String error) {
	}

	@Override
	public void onSuccess(Object result) {
		BooleanVOInfo info = GsonProvider.getGson().fromJson(
				result.toString(), BooleanVOInfo.class);
		// A reply that parses to null sends no message, and onError sends none either.
		if (info != null) {
			if (info.data) {
				// 修改成功
				activity.handler.sendEmptyMessage(1);

			} else if (info.getStatus().equals(
					"PasswordWrongException")) {
				activity.handler.sendEmptyMessage(2);
			} else {
				activity.handler.sendEmptyMessage(3);
			}
		}
	}
}
