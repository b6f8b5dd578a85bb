/*
 * Removes a tag from the owning InterestTagAdapter when message 1 arrives, then refreshes the
 * view. Once the list is empty, it first sends message 601 with the adapter's columnCount to
 * callbackHandler.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

class AddCollectTagHandler extends Handler {

	final InterestTagAdapter owner;

	AddCollectTagHandler(InterestTagAdapter interestTagAdapter) {
		this.owner = interestTagAdapter;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			owner.tags.remove(msg.obj);
			if (owner.tags.size() == 0) {
				Message message = new Message();
				message.what = 601;
				message.arg1 = owner.columnCount;
				owner.callbackHandler.sendMessage(message);
			}
			owner.notifyDataSetChanged();
			break;
		default:
			break;
		}
	}
}
