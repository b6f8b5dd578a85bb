/*
 * Applies known-users results. Messages 1 and 2 both dismiss userHelper. Message 1 also fills the
 * adapter and count when the list is non-empty, and relies on pagingInfo and userCards having been
 * set by KnowUserCallback first.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class KnowUserHandler extends Handler{
	final ActivityKnowUser activity;
	KnowUserHandler(ActivityKnowUser act){
		activity=act;
	}
	@Override
	public void handleMessage(Message msg){
		switch (msg.what) {
		case 1:
			activity.userHelper.dismiss();
			if(activity.pagingInfo.getData().getList()!=null&&activity.pagingInfo.getData().getList().size()>0){
				activity.knowUserAdapter.setUsers(activity.userCards);
				activity.tv_count.setText("找到"+activity.userCards.size()+"人");
			}
			break;
		case 2:
			activity.userHelper.dismiss();
			break;
		default:
			break;
		}
	}
}
