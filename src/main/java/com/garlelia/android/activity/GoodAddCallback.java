/*
 * On a "success" reply to liking the shown share, sets its good flag, adds one to good_count and
 * posts message 2.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class GoodAddCallback implements HttpCallback
{
	final DetailActivity activity;
	GoodAddCallback(DetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError(String error) {}
	@Override
	public void onSuccess(Object response)
	{
		if (GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class).getStatus().equals("success"))
		{
			activity.share.setGood(true);
			// Example: a count of 7 becomes 8 before DetailHandler case 2 refreshes the display.
			activity.share.setGood_count(activity.share.getGood_count() + 1);
			activity.handler.sendEmptyMessage(2);
		}
	}
}
