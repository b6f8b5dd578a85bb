/*
 * Like button handler. Logged-out users go to login; for everyone else, LikeApi toggles the like
 * and posts the result to the adapter's handler.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.LikeApi;
import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

class PhotoGoodClickListener implements View.OnClickListener{
    final HomeListRecyclerAdapter adapter;
    final ShareVO share;
    final int position;
    PhotoGoodClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position){
         this.adapter=adapter;
         this.share=share;
         this.position=position;
    }
    @Override
    public void onClick(View v){
        // isGood is the current state, so true sends an unlike and false sends a like. The
        // position comes back in the success message.
        if(PrefsHelper.getUid() <= 0) LoginActivity.launch(adapter.context);
        else LikeApi.like(adapter.handler, share.getShare_id(), share.isGood(), position);
    }
}
