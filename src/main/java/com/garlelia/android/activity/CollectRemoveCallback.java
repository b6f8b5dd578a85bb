/*
 * Handles the reply to removing the shown share from favorites; a "success" status clears the
 * share's favorited flag and notifies the detail handler.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class CollectRemoveCallback implements HttpCallback{
	final DetailActivity activity;
	CollectRemoveCallback(DetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error) {}
	@Override
	public void onSuccess(Object response)
	{
		if (GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class).getStatus().equals("success"))
		{
			activity.share.setFavorited(false);
			// Case 5 in DetailHandler shows a toast, broadcasts the removal and refreshes the
			// favorite state.
			activity.handler.sendEmptyMessage(5);
		}
	}
}
