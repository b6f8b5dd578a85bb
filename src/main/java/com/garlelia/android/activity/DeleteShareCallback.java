/*
 * Handles the reply to deleting the shown share; "success" posts message 11 so DetailHandler shows
 * a toast, drops the share from DataManager and finishes.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class DeleteShareCallback implements HttpCallback{
	final DetailActivity activity;
	DeleteShareCallback(DetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error)
	{
		// Errors reuse message 9, which DetailHandler only treats as load-more done.
		activity.handler.sendEmptyMessage(9);
	}
	@Override
	public void onSuccess(Object response)
	{
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
		if ((booleanVOInfo != null) && (booleanVOInfo.getStatus().equals("success")))
		{
			activity.handler.sendEmptyMessage(11);
		}
	}
}
