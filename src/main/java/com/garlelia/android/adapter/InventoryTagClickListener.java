/*
 * Click handler for a card's tag that passes the share's tag to the adapter's openTagActivity.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class InventoryTagClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
InventoryTagClickListener(HomeListRecyclerAdapter adapter,ShareVO share){
    this.adapter=adapter;
    this.share=share;
   }
   @Override
    public void onClick(View v){
        // The tag is read when the click happens, not when the listener is built.
        adapter.openTagActivity(share.getTag());
    }
}
