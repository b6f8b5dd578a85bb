/*
 * Click handler for the like button. It passes the share id, the share's current liked state and
 * the card position to the adapter's requestLike.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class InventoryGoodClickListener implements View.OnClickListener{
    final HomeListRecyclerAdapter adapter;
    final ShareVO share;
    final int position;
     InventoryGoodClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position){
        this.adapter=adapter;
        this.share=share;
        this.position=position;
        }
        @Override
        public void onClick(View v){
        // isGood is read at click time, not when the listener is built.
        adapter.requestLike(share.getShare_id(),share.isGood(),position);
        }
}
