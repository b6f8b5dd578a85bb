/*
 * Forwards a row tap, after a login check, to the adapter's optional item listener with the row
 * position and item.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.vo.RecommendVO;

class Homepage2ItemClickListener implements View.OnClickListener {
  final RecommendVO recommend;

  final HomepageListAdapter2 adapter;

  final int position;

  Homepage2ItemClickListener(HomepageListAdapter2 adapter, RecommendVO recommend, int position) {
    this.adapter = adapter;
    this.recommend = recommend;
    this.position = position;
  }

  @Override public void onClick(View view) {
	  if (PrefsHelper.getUid() <= 0L) {
		LoginActivity.launch(adapter.context);
	  } else {
		  // Rows of type "recommendUser" or "recommendTag" stop here, so the item listener only
		  // ever sees other types.
		  if ((recommend.getType().equals("recommendUser"))
		          || (recommend.getType().equals("recommendTag"))) {
		        return;
		      }
		      // The listener may be unset, in which case the tap does nothing.
		      if (adapter.listener != null) {
		    	  adapter.listener.onItemClick(position, recommend);
		      }
	  }
  }
}
