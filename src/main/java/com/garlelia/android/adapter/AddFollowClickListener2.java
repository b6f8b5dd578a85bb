package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.ShareVO;

class AddFollowClickListener2 implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
final int position;
AddFollowClickListener2(HomeListRecyclerAdapter adapter,ShareVO share,int position){
    this.adapter=adapter;
    this.share=share;
    this.position=position;
   }
   @Override
    public void onClick(View v){
        FollowApi.updateFollow(adapter.handler, share.getUid(), true, position);
    }
}
