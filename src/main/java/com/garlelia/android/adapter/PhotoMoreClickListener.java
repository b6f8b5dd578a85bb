/*
 * More button handler. It fills the adapter's popup menu with this share's id, content, position
 * and ownership flag, then shows it at the clicked view.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class PhotoMoreClickListener implements View.OnClickListener{
final HomeListRecyclerAdapter adapter;
final ShareVO share;
final int position;
final boolean isOwn;
PhotoMoreClickListener(HomeListRecyclerAdapter adapter,ShareVO share,int position,boolean isOwn){
this.adapter=adapter;
this.share=share;
this.position=position;
this.isOwn=isOwn;
}
@Override
public void onClick(View view){
// isOwn is fixed when the listener is built, so it reflects ownership at bind time.
adapter.popupMenu.setupMoreMenu(share.getShare_id(), adapter.callback,position,isOwn,share.getContent());
adapter.popupMenu.showPopup(view,adapter.screenHeight);
}
}
