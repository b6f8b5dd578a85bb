/*
 * Turns the server reply for one InterestTagAdapter row into a message on the adapter's handler. A
 * reply whose parsed status is "success" sends message 1 with the row's position and TagVO, while
 * an error or any other status sends the empty message 11.
 */
package com.garlelia.android.adapter;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.vo.TagVO;

class AddCollectTagCallback implements HttpCallback {

	final InterestTagAdapter owner;
	final int position;
	final TagVO tag;

	AddCollectTagCallback(InterestTagAdapter interestTagAdapter, int position) {
		this.owner = interestTagAdapter;
		this.position = position;
		// The tag is captured now, so position must be a valid index into owner.tags at this
		// point; later edits to the list don't change which tag is sent.
		this.tag = interestTagAdapter.tags.get(position);
	}

	@Override
	public void onError(String msg) {
		Logger.warn(owner.logTag, "addCollectTag fail:" + msg);
		owner.handler.sendEmptyMessage(11);
	}

	@Override
	public void onSuccess(Object obj) {
		Logger.warn(owner.logTag, "addCollectTag onResponse:" + obj);
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(obj.toString(), BooleanVOInfo.class);
		Message message = new Message();
		message.what = 1;
		message.arg1 = position;
		message.obj = tag;
		if (booleanVOInfo.getStatus().equals("success")) {
			owner.handler.sendMessage(message);
		} else {
			owner.handler.sendEmptyMessage(11);
		}
	}
}
