/*
 * Click listener that asks FollowApi to follow the share author's uid. It passes true and the row
 * position, and it hands over the adapter's handler as the place where the outcome is delivered.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.ShareVO;

class FollowClickListener2 implements View.OnClickListener {

    final PostAdapter adapter;
    final ShareVO share;
    final int position;

    FollowClickListener2(PostAdapter postAdapter, ShareVO share, int position) {
        this.adapter=postAdapter;
        this.share=share;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        FollowApi.follow(adapter.handler, share.getUid(), true, position);
    }
}
