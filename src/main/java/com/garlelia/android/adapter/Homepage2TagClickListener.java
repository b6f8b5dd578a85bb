/*
 * Opens the tags page for the bound recommendation's tag through the adapter. Unlike the other row
 * listeners, it does no login check.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.RecommendVO;

class Homepage2TagClickListener implements View.OnClickListener {
  final RecommendVO recommend;

  final HomepageListAdapter2 adapter;

  Homepage2TagClickListener(HomepageListAdapter2 adapter, RecommendVO recommend) {
    this.adapter = adapter;
    this.recommend = recommend;
  }

  @Override public void onClick(View view) {
    adapter.openTagsPage(recommend.getTag());
  }
}
