/*
 * Checkbox click handler for one treasure row. It asks TreasureAdapter to toggle the have flag,
 * but only when the adapter was created as editable.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TreasureVO;

class TreasureToggleListener implements View.OnClickListener {

    final TreasureAdapter adapter;

    final TreasureVO treasure;

    TreasureToggleListener(TreasureAdapter adapter, TreasureVO treasure) {
        this.adapter = adapter;
        this.treasure = treasure;
    }

    @Override
    public void onClick(View v) {
        if (adapter.editable) {
            adapter.toggleHave(treasure);
        }
    }
}
