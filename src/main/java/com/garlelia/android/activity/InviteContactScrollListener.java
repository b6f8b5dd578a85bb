/*
 * Keeps a pinned section header over the contact list in step with scrolling. Each scroll looks up
 * the section of the top row and the first position of the next section. When the top row changes,
 * the header's letter updates and its offset resets. When the next section begins right below the
 * top row, the header is pushed up by the overlap. lastFirstVisibleItem on the activity carries
 * the top row between calls.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

class InviteContactScrollListener implements AbsListView.OnScrollListener {

    final ActivityInviteContact activity;

    InviteContactScrollListener(ActivityInviteContact activityInviteContact) {
        this.activity = activityInviteContact;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // With no rows there is no section to show.
        if (activity.sortAdapter.getCount() == 0) {
            return;
        }
        int section = activity.sortAdapter.getSectionForPosition(firstVisibleItem);
        // Sections are character codes, as the char cast below shows, so section + 1 is the next
        // letter. For example, 'A' (65) becomes 'B' (66).
        int nextSection = activity.sortAdapter.getPositionForSection(section + 1);

        // Compared with the previous call, so the text and margin are reset only when the top row
        // changes.
        if (firstVisibleItem != activity.lastFirstVisibleItem) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.layout_suspension.getLayoutParams();
            params.topMargin = 0;
            activity.layout_suspension.setLayoutParams(params);
            activity.tv_suspension.setText((char) section + "");
        }
        // True when the row just below the top row starts the next section, so the two headers
        // would touch.
        if (nextSection == (firstVisibleItem + 1)) {
            View childView = view.getChildAt(0);
            if (childView != null) {
                int titleHeight = activity.layout_suspension.getHeight();
                int bottom = childView.getBottom();
                ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.layout_suspension
                        .getLayoutParams();
                if (bottom < titleHeight) {
                    // Example: with a 40 px header and a top child bottom of 25, the margin
                    // becomes -15 and the header slides up 15 px.
                    float pushedDistance = bottom - titleHeight;
                    params.topMargin = (int) pushedDistance;
                    activity.layout_suspension.setLayoutParams(params);
                }
                else {
                    // The layout is only reapplied when a non-zero offset needs resetting.
                    if (params.topMargin != 0) {
                        params.topMargin = 0;
                        activity.layout_suspension.setLayoutParams(params);
                    }
                }
            }
        }

        activity.lastFirstVisibleItem = firstVisibleItem;
    }
}
