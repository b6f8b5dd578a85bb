/*
 * Click handler that posts message 1 to the adapter's main handler with the share id, content and
 * first picture URL, the same payload that InventoryRecommendClickListener builds.
 */
package com.garlelia.android.adapter;

import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.garlelia.netapi.ApiConfig;
import com.garlelia.vo.ShareVO;

class PhotoRecommendClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
PhotoRecommendClickListener(HomeListRecyclerAdapter adapter,ShareVO share){
    this.adapter=adapter;
    this.share=share;
    }
    @Override
    public void onClick(View v){
        Message message = new Message();
        // Code 1 is the value that MessageHandler maps to RecommendActivity.
        message.what = 1;
        final Bundle bundle = new Bundle();
        String pictureUrl;
        // A null or empty picture list gives an empty pictureUrl, so the key is always set.
        if (share.getPicture_list() != null && share.getPicture_list().size() > 0) {
            pictureUrl = ApiConfig.baseUrl + share.getPicture_list().get(0).getUrl();
        } else {
            pictureUrl = "";
        }
        bundle.putString("share_id",share.getShare_id());
        bundle.putString("content",share.getContent());
        bundle.putString("pictureUrl",pictureUrl);
        message.setData(bundle);
        adapter.mainHandler.sendMessage(message);

    }
}
