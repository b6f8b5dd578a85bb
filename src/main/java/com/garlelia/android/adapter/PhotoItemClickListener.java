/*
 * Click handler for a photo card that reports its position and share to the adapter's listener.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class PhotoItemClickListener implements View.OnClickListener{
    final HomeListRecyclerAdapter adapter;
    final int position;
    final ShareVO share;
PhotoItemClickListener(HomeListRecyclerAdapter adapter,int position,ShareVO share){
    this.adapter=adapter;
    this.position=position;
    this.share=share;
    }
    @Override
    public void onClick(View v){
        // When no listener is set, the click is ignored.
        if(adapter.listener!=null){
        adapter.listener.onShareClick(position,share);
        }

    }
}
