/*
 * Sends a like request for a recommendation row when the user is logged in. It passes the share
 * id, the current good flag and the row position, so the reply on uiHandler can be tied back to
 * that row.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.api.LikeApi;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2GoodClickListener implements View.OnClickListener {
  final RecommendVO recommend;

  final HomepageListAdapter2 adapter;

  final int position;

  Homepage2GoodClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position) {
    this.adapter = adapter;
    this.recommend = recommend;
    this.position = position;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		  // A "recommend" item carrying a share uses the wrapped share's id and good flag; every
		  // other item uses its own.
		  if ((recommend.getType().equals("recommend")) && (recommend.getShare() != null)) {
		        LikeApi.like(adapter.uiHandler, recommend.getShare().getShare_id(), recommend.getShare().isGood(),
		                position);
		      } else {
		        LikeApi.like(adapter.uiHandler, recommend.getShare_id(), recommend.isGood(), position);
		      }
	  }
  }
}
