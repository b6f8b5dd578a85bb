/*
 * Click listener that packs one share into a Bundle and sends it to the adapter's controller
 * handler as message 2. The Bundle holds the share id, the content, an image URL and the share's
 * comment list serialized to JSON.
 */
package com.garlelia.android.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.ShareVO;

class CommentShareListener implements View.OnClickListener {
    final PostAdapter adapter;
    final ShareVO share;

    CommentShareListener(PostAdapter postAdapter, ShareVO share) {
        this.adapter=postAdapter;
        this.share=share;
    }

    @Override
    public void onClick(View v) {
        Message msg = new Message();
        msg.what = 2;
        Bundle data = new Bundle();
        // With a null or empty picture list the key still exists and holds an empty string.
        // Otherwise only the first picture is used, with ApiConfig.baseUrl prefixed to its url.
        if(share.getPicture_list() != null && share.getPicture_list().size() > 0) {

            data.putString("pictureUrl", ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl());
        }else {

            data.putString("pictureUrl", "");
        }
        data.putString("share_id", share.getShare_id());
        data.putString("content", share.getContent());
        // The comments travel as a JSON string under the key "commend_list". The receiver must use
        // that exact key and parse the string back.
        data.putString("commend_list", adapter.gson.toJson(share.getComment_list()));
        msg.setData(data);
        adapter.controller.sendMessage(msg);
    }
}
