/*
 * Passes the raw tag search reply to EditTagActivity's handler as message 21 with the reply text
 * as obj; both failure and success are logged at error level under the activity's TAG.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.netapi.HttpCallback;

class EditTagSearchCallback implements HttpCallback {

	final EditTagActivity activity;
	EditTagSearchCallback(EditTagActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		Logger.error(activity.TAG, "searchTags onFailure:" + error);
	}
	@Override
	public void onSuccess(Object response)
	{
		Logger.error(activity.TAG, "searchTags onResponse:" + response.toString());
		Message message = activity.handler.obtainMessage(21,
				response.toString());
		activity.handler.sendMessage(message);
	}

}
