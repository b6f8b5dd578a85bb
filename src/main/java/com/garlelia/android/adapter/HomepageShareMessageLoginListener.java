/*
 * When a positive uid is stored, posts a what-1 message to the adapter's mainHandler with
 * pictureUrl, share_id and content in a Bundle; otherwise it launches login. The message has the
 * same shape as the one HomepageMessageLoginListener sends.
 */
package com.garlelia.android.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.ShareVO;

class HomepageShareMessageLoginListener implements View.OnClickListener {
  private final ShareVO share;

  private final HomepageListAdapter adapter;

  HomepageShareMessageLoginListener(HomepageListAdapter adapter, ShareVO share) {
    this.adapter = adapter;
    this.share = share;
  }

  @Override public void onClick(View v) {
    if (PrefsHelper.getUid() <= 0L) {
      LoginActivity.launch(adapter.context);
    } else {
		Message msg = new Message();
		msg.what = 1;
		Bundle bundle = new Bundle();
		// pictureUrl is ApiConfig.baseUrl plus the first picture's url, or an empty string when
		// the list is null or empty, so the key is always present.
		if ((share.getPicture_list() != null) && (share.getPicture_list().size() > 0)) {
			bundle.putString("pictureUrl",
					ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
		} else {
			bundle.putString("pictureUrl", "");
		}
		bundle.putString("share_id", share.getShare_id());
		bundle.putString("content", share.getContent());
		msg.setData(bundle);
		adapter.mainHandler.sendMessage(msg);
    }
  }
}
