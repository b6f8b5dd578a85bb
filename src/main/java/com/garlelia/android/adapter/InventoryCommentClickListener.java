/*
 * On a comment tap, packs the share's first picture URL, id, content and JSON comment list into a
 * Bundle and sends it as a what 2 message to the adapter's mainHandler.
 */
package com.garlelia.android.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.google.gson.Gson;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.ShareVO;

class InventoryCommentClickListener implements View.OnClickListener {
  private final ShareVO share;

  private final HomeListRecyclerAdapter adapter;

  InventoryCommentClickListener(HomeListRecyclerAdapter adapter, ShareVO share) {
    this.adapter = adapter;
    this.share = share;
  }

  @Override public void onClick(View v) {
		Message msg = new Message();
		msg.what = 2;
		Bundle bundle = new Bundle();
		// The picture URL is ApiConfig.baseUrl plus the first picture's url; with no pictures an
		// empty string is stored instead.
		if ((share.getPicture_list() != null) && (share.getPicture_list().size() > 0)) {
			bundle.putString("pictureUrl",
					ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
		} else {
			bundle.putString("pictureUrl", "");
		}
		bundle.putString("share_id", share.getShare_id());
		bundle.putString("content", share.getContent());
		Gson gson = adapter.gson;
		bundle.putString("commend_list", gson.toJson(share.getComment_list()));
		msg.setData(bundle);
		adapter.mainHandler.sendMessage(msg);
  }
}
