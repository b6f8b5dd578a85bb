/*
 * Click handler for one row of ShareCollectionAdapter that reports the row's position and share to
 * the adapter's ShareClickCallback.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.ShareVO;

class CollectionItemClickListener implements View.OnClickListener {

        final ShareCollectionAdapter adapter;

        final int position;

        final ShareVO share;

        CollectionItemClickListener(ShareCollectionAdapter adapter, int position, ShareVO share) {
            this.adapter = adapter;
            this.position = position;
            this.share = share;
        }

        @Override
        public void onClick(View v) {
            // The callback is read when the click happens, not when the row was bound, so a
            // listener set after binding still receives clicks; while it is null, clicks are
            // dropped.
            if (adapter.listener != null) {
                adapter.listener.onShareClick(position, share);
            }
        }

    }
