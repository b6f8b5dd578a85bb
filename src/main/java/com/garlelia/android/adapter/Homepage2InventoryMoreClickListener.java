/*
 * Opens the adapter's more-menu popup for a recommendation row. It fills the menu with a share id,
 * the adapter's moreMenuCallback, the row position, the ownership flag and the content text. It
 * then shows the menu anchored to the clicked view, using the adapter's screenHeight.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2InventoryMoreClickListener implements View.OnClickListener {
  final int position;

  final RecommendVO recommend;

  final boolean isOwn;

  final HomepageListAdapter2 adapter;

  Homepage2InventoryMoreClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position,
      boolean isOwn) {
    this.adapter = adapter;
    this.recommend = recommend;
    this.position = position;
    this.isOwn = isOwn;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		  // For a "recommend" item that wraps a share, the menu acts on the wrapped share's id and
		  // content rather than the wrapper's.
		  if ((recommend.getType().equals("recommend")) && (recommend.getShare() != null)) {
		        adapter.popupView.setupMoreMenu(recommend.getShare().getShare_id(), adapter.moreMenuCallback,
		            position, isOwn, recommend.getShare().getContent());
		      } else {
		        adapter.popupView.setupMoreMenu(recommend.getShare_id(), adapter.moreMenuCallback, position, isOwn,
		            recommend.getContent());
		      }
		      adapter.popupView.showPopup(view, adapter.screenHeight);
	  }
  }
}
