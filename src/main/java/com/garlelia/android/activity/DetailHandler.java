/*
 * Performs the detail screen's UI reactions to codes posted by its network callbacks; codes
 * without a case are ignored. The good and favorite callbacks change activity.share before
 * posting, so cases 2 to 5 read the already updated share when they show a toast, refresh state
 * and broadcast.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.data.ShareEntry;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

class DetailHandler extends Handler
{
	final DetailActivity activity;
	DetailHandler(DetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		// Sent on a network error by DetailCommentCallback and by DeleteShareCallback.
		case 9: 
			activity.onLoadMoreDone();
			break;
		case 10: 
			activity.onRefreshSuccess();
			break;
		case 20: 
			ToastHelper.showCustomToast(activity.getString(R.string.net_fail));
			break;
		case 701: 
			activity.onRefreshNoop();
			break;
		// msg.obj carries the deleted comment's id from DeleteCommentCallback.
		case 12: 

			activity.removeCommentLocal(msg.obj.toString());
			break;
		case 11:
			ToastHelper.showCustomToast(activity.getString(R.string.delete_share_success));
			DataManager.getInstance().updateShare(activity.share, DataManager.ACTION_REMOVE);
			activity.finish();
			break;
		case 2:

			ToastHelper.showCustomToast(activity.getString(R.string.good_success));

			activity.updateGoodLocal(true);
			activity.updateGoodState();
			// Both good cases report ACTION_GOOD; whether the good was added or removed is carried
			// by the share itself, already changed by GoodAddCallback or GoodRemoveCallback.
			DataManager.getInstance().updateShare(activity.share, ShareEntry.ShareDataListener.ACTION_GOOD);
			BroadcastSender.sendGoodBroadcast(activity.share, true);
			break;
		case 3: 

			ToastHelper.showCustomToast(activity.getString(R.string.delete_good_success));

			activity.updateGoodLocal(false);

			activity.updateGoodState();
			DataManager.getInstance().updateShare(activity.share, ShareEntry.ShareDataListener.ACTION_GOOD);
			BroadcastSender.sendGoodBroadcast(activity.share, false);
			break;
		case 4:

			ToastHelper.showCustomToast(activity.getString(R.string.collect_success));


			activity.updateFavoriteState();
			BroadcastSender.sendFavoriteBroadcast(activity.share, true);
			break;
		case 5: 

			ToastHelper.showCustomToast(activity.getString(R.string.delete_collect_success));

			// Unlike case 4, the broadcast goes out before the state refresh, and neither favorite
			// case updates DataManager.
			BroadcastSender.sendFavoriteBroadcast(activity.share, false);

			activity.updateFavoriteState();
			break;
		}
	}
}
