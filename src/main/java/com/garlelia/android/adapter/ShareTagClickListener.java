package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class ShareTagClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
ShareTagClickListener(HomeListRecyclerAdapter adapter,ShareVO share){
    this.adapter=adapter;
    this.share=share;
   }
   @Override
    public void onClick(View v){
        adapter.onTagClick(share.getTag());
    }
}
