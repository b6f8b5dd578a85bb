/*
 * Handles the share button on a recommendation row. Logged-in users have the adapter's
 * sendShareMessage act on the bound item; users with a uid of zero or less are sent to login.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2RecommendClickListener implements View.OnClickListener {
  final RecommendVO recommend;

  final HomepageListAdapter2 adapter;

  Homepage2RecommendClickListener(HomepageListAdapter2 adapter, RecommendVO recommend) {
    this.adapter = adapter;
    this.recommend = recommend;
  }

  @Override public void onClick(View v) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		  adapter.sendShareMessage(recommend);
	  }
  }
}
