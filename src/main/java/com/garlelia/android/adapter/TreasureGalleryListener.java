/*
 * Click handler on a treasure row's image area. It opens the gallery, through
 * TreasureAdapter.openGallery, for the treasure captured at bind time.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.TreasureVO;

class TreasureGalleryListener implements View.OnClickListener {

        final TreasureAdapter adapter;

        final TreasureVO treasure;

        TreasureGalleryListener(TreasureAdapter adapter, TreasureVO treasure) {
            this.adapter = adapter;
            this.treasure = treasure;
        }

        @Override
        public void onClick(View v) {
            adapter.openGallery(treasure);
        }
    }
