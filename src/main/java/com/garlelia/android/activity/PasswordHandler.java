/*
 * Turns the codes from PasswordCallback into UI on the handler's thread. 1 calls onChangeSuccess,
 * 2 shows the password_need_correct toast, and 3 shows the net_fail toast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.util.ToastHelper;

class PasswordHandler extends Handler {
	final ChangePassWordActivity activity;

	PasswordHandler(ChangePassWordActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			activity.onChangeSuccess();
			break;
		case 2:
			ToastHelper.showCustomToast(activity
					.getString(R.string.password_need_correct));
			break;
		case 3:
			ToastHelper.showCustomToast(activity
					.getString(R.string.net_fail));
			break;
		default:
			break;
		}
	}
}
