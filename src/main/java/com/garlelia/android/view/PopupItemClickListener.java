/*
 * Per-row click listener built by SelectionListLayout. It reports its item index to the layout's
 * listener, which is read at click time, and does nothing when none is set.
 */
package com.garlelia.android.view;

import android.view.View;

class PopupItemClickListener implements View.OnClickListener {
    final SelectionListLayout parent;
    final int index;

    PopupItemClickListener(SelectionListLayout parent, int index) {
        this.parent = parent;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (parent.listener != null) {
            parent.listener.onItemClick(index);
        }
    }
}
