/*
 * Handles the reply to saving an education tag; a "success" status posts message 3 carrying the
 * keyword captured at construction, which EditSearchHandler passes to onTagSaved.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class EditSearchEduCallback implements HttpCallback {
	final EditSearchActivity activity;
	final String keyword;
	EditSearchEduCallback(EditSearchActivity activity, String keyword){
		this.activity = activity;
		this.keyword = keyword;
	}
	/**
	 * Errors post nothing, so onTagSaved never runs for a failed save.
	 */
	@Override
	public void onError(String error) {}
	@Override
	public void onSuccess(Object response)
	{
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(response.toString(),
				BooleanVOInfo.class);
		if ((booleanVOInfo != null) && (booleanVOInfo.getStatus().equals("success")))
		{
			Message message = activity.handler.obtainMessage(3, this.keyword);
			activity.handler.sendMessage(message);
		}
	}

}
