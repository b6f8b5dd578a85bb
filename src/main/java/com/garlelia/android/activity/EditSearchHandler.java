package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garlelia.info.paging.StringVOPagingInfo;

class EditSearchHandler extends Handler {

	final EditSearchActivity activity;
	EditSearchHandler(EditSearchActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 3: 
			String str3 = msg.obj.toString();
			activity.restoreTag(str3);
			break;
		case 2: 
			String str2 = msg.obj.toString();
			activity.restoreTag(str2);
			break;
		case 1: 
			String str1 = msg.obj.toString();
			activity.restoreTag(str1);
			break;
		case 21: 
			if (msg.obj != null)
			{
				String str = msg.obj.toString();
				if (str != null)
				{
					StringVOPagingInfo Info = activity.gson.fromJson(str, StringVOPagingInfo.class);
					if ((Info.getStatus().equals("success")) && (Info.getData() != null) && (Info.getData().getList() != null))
					{
						activity.pendingRemovals.addAll(Info.getData().getList());
						activity.searchSuggestList.setVisibility(View.VISIBLE);
						activity.adapter.setTags(activity.pendingRemovals);
					}
				}
			}
			break;
		}
	}
}
