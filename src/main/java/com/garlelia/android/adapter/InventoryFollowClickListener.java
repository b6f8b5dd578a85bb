/*
 * Click handler that asks FollowApi to follow the card author's uid. The result arrives later as a
 * message on the adapter's handler, together with the card position.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.ShareVO;

class InventoryFollowClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
final int position;
InventoryFollowClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position){
    this.adapter=adapter;
    this.share=share;
    this.position=position;
   }
   @Override
    public void onClick(View v){
        // The flag is always true, so this button only follows and never unfollows.
        FollowApi.follow(adapter.handler, share.getUid(), true, position);
    }
}
