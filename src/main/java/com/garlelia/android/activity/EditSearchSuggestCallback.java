/*
 * Forwards the raw suggestion reply text to EditSearchHandler as message 21, where it is parsed;
 * network errors are only logged.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.Logger;
import com.garlelia.netapi.HttpCallback;

class EditSearchSuggestCallback implements HttpCallback {
	final EditSearchActivity activity;
	EditSearchSuggestCallback(EditSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		Logger.error("EditSearchActivity", "searchTags onFailure:" + error);
	}
	@Override
	public void onSuccess(Object response)
	{
		if (response != null && response.toString() != null)
		{
			// JSON parsing happens in the handler's case 21, not here.
			Message message = activity.handler.obtainMessage(21, response.toString());
			activity.handler.sendMessage(message);
		}
	}
}
