/*
 * Removes a recommendation row when tapped, first storing the current time as the interest-user
 * close time in preferences.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.util.PrefsHelper;

class Homepage2DeleteClickListener implements View.OnClickListener {
  final int position;

  final HomepageListAdapter2 adapter;

  Homepage2DeleteClickListener(HomepageListAdapter2 adapter, int position) {
    this.adapter = adapter;
    this.position = position;
  }

  @Override public void onClick(View view) {
    PrefsHelper.setInterestUserCloseTime(System.currentTimeMillis());
    // The position was fixed when the listener was built; removing index 2 of five rows shifts the
    // old rows 3 and 4 down to 2 and 3.
    adapter.recommendList.remove(position);
    adapter.notifyDataSetChanged();
  }
}
