package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2CommentClickListener implements View.OnClickListener {
  final int position;

  final RecommendVO recommend;

  final boolean good;

  final HomepageListAdapter2 adapter;

  Homepage2CommentClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position,
      boolean good) {
    this.adapter = adapter;
    this.recommend = recommend;
    this.position = position;
    this.good = good;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		  if ((recommend.getType().equals("recommend")) && (recommend.getShare() != null)) {
		        adapter.popupView.setupMoreMenu(recommend.getShare().getShare_id(), adapter.pageListener,
		            position, good, recommend.getShare().getContent());
		      } else {
		        adapter.popupView.setupMoreMenu(recommend.getShare_id(), adapter.pageListener, position, good,
		            recommend.getContent());
		      }
		      adapter.popupView.showPopup(view, adapter.screenHeight);
	  }
  }
}
