/*
 * Applies comment results to CommendActivity. Load results end the list's loading state, then
 * either toast a network failure or append comments and update the empty placeholder. Add results
 * dismiss the progress dialog. On success the comment is inserted locally, the adapter and input
 * are reset, and the list is pushed to DataManager, keyed by recommendId when set and by shareId
 * otherwise. On failure send is re-enabled and the server text, or the network-failure string when
 * obj is null, is toasted.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.garlelia.android.R;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.ToastHelper;

class CommentHandler extends Handler {

	static final int MSG_ADD_SUCCESS = 1;
	static final int MSG_ADD_FAIL = 2;
	static final int MSG_LOAD_FAIL = 9;
	static final int MSG_LOAD_SUCCESS = 10;

	final CommendActivity activity;

	CommentHandler(CommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
			case MSG_LOAD_FAIL:
				activity.listview.finishLoading();
				ToastHelper.showCustomToast(activity.getString(R.string.net_fail));
				break;
			case MSG_LOAD_SUCCESS:
				activity.listview.finishLoading();
				activity.appendComments();
				showEmpty();
				break;
			case MSG_ADD_SUCCESS:
				activity.dismissProgressDialog();
				// The sender puts the commenter uid in the message Bundle under "uid" and the
				// comment text in obj; obj is read with toString, so it cannot be null on this
				// path.
				activity.addLocalComment(msg.getData().getLong("uid"), msg.obj.toString());
				activity.commentAdapter.setComments(activity.comments);
				activity.et_content.setText("");
				showEmpty();
				// 同步到首页等处的卡片
				DataManager.getInstance().updateComments(
						activity.recommendId != null ? activity.recommendId : activity.shareId, activity.comments);
				ToastHelper.showCustomToast(activity.getString(R.string.comment_success));
				break;
			case MSG_ADD_FAIL:
				activity.dismissProgressDialog();
				activity.tv_send.setEnabled(true);
				ToastHelper.showCustomToast(msg.obj != null ? msg.obj.toString() : activity.getString(R.string.net_fail));
				break;
			default:
				break;
		}
	}

	private void showEmpty() {
		if (activity.comments != null && activity.comments.size() > 0) {
			activity.layout_empty.setVisibility(View.GONE);
		} else {
			activity.layout_empty.setVisibility(View.VISIBLE);
		}
	}
}
