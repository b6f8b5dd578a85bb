/*
 * Click listener for the back icon that forwards each click to onBackClick, which finishes the
 * topic screen.
 */
package com.garlelia.android.activity;

import android.view.View;

class TagsTestBackClickListener implements View.OnClickListener {
    final TagsTestActivity activity;

    TagsTestBackClickListener(TagsTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackClick();
    }
}
