/*
 * Follow button handler that sends logged-out users to the login screen and otherwise follows the
 * card author.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.ShareVO;

class PhotoFollowClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
final int position;
PhotoFollowClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position){
    this.adapter=adapter;
    this.share=share;
    this.position=position;
   }
   @Override
    public void onClick(View v){
        // A stored uid of zero or below counts as logged out. The follow flag is always true, so
        // this button never unfollows.
        if(PrefsHelper.getUid() <=0) LoginActivity.launch(adapter.context); //未登录的要登录
        else FollowApi.follow(adapter.handler, share.getUid(), true, position);
    }
}
