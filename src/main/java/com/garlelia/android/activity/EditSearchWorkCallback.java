/*
 * Handles the reply to saving a work tag; a "success" status posts message 2 with the keyword,
 * which EditSearchHandler hands to onTagSaved.
 */
package com.garlelia.android.activity;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class EditSearchWorkCallback implements HttpCallback {
	final EditSearchActivity activity;
	final String keyword;
	EditSearchWorkCallback(EditSearchActivity activity, String keyword){
		this.activity = activity;
		this.keyword = keyword;
	}
	/**
	 * Failures post no message, so onTagSaved is not called.
	 */
	@Override
	public void onError(String error) {}
	@Override
	public void onSuccess(Object response)
	{
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
		// Uses the keyword captured at construction.
		if ((booleanVOInfo != null) && (booleanVOInfo.getStatus().equals("success"))){
			Message message = activity.handler.obtainMessage(2, this.keyword);
			activity.handler.sendMessage(message);
		}
	}
}
