package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class PhotoMoreClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
final int position;
final boolean liked;
PhotoMoreClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position,boolean liked){
this.adapter=adapter;
this.share=share;
this.position=position;
this.liked=liked;
}
@Override
public void onClick(View view){
adapter.decorationView.setupMoreMenu(share.getShare_id(), adapter.callback,position,liked,share.getContent());
adapter.decorationView.showPopup(view,adapter.screenHeight);
}
}
