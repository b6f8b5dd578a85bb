/*
 * Click listener that flips the checked flag at its position in CheckListAdapter's checked list,
 * then redraws the list.
 */
package com.garlelia.android.adapter;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {

    final CheckListAdapter adapter;
    final int position;
    ToggleClickListener(CheckListAdapter adapter, int position) {
        this.adapter=adapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {

        // The old flag is read before the entry is removed. Removing and then inserting at the
        // same index keeps the list size the same. For example, [true, false] with position 1
        // becomes [true], then [true, true].
        boolean isChecked = adapter.checked.get(position);
        adapter.checked.remove(position);
        adapter.checked.add(position, !isChecked);
        adapter.notifyDataSetChanged();
    }
}
