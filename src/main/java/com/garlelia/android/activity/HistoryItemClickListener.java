/*
 * Opens a tag test for a history item, using the clicked view's tag.
 */
package com.garlelia.android.activity;

import android.view.View;

class HistoryItemClickListener implements View.OnClickListener {

    final HistoryActivity historyActivity;

    HistoryItemClickListener(HistoryActivity historyActivity) {
        this.historyActivity = historyActivity;
    }

    @Override
    public void onClick(View v) {

        // The view must carry a non-null tag, whose string form is the key passed on.
        historyActivity.openTagsTest(v.getTag().toString());
    }
}
