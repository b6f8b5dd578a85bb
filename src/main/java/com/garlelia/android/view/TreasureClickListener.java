/*
 * Ties one TreasureVO to a view, so a click passes that treasure to the
 * InventoryInfoView.OnTreasureClickListener given at construction. That listener must not be null.
 */
package com.garlelia.android.view;

import android.view.View;

import com.garlelia.vo.TreasureVO;

class TreasureClickListener implements View.OnClickListener {
    final InventoryInfoView.OnTreasureClickListener listener;
    final TreasureVO treasure;

    TreasureClickListener(InventoryInfoView.OnTreasureClickListener listener, TreasureVO treasure) {
        this.listener = listener;
        this.treasure = treasure;
    }

    @Override
    public void onClick(View v) {
        listener.onTreasureClick(treasure);
    }
}
