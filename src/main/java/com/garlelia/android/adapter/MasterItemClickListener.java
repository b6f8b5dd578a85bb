/*
 * Row click handler for TipsMasterAdapter. It hands the user bound to the row to the adapter's
 * MasterClickCallback, which is read at click time and skipped while it is null.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.vo.IFollowUserInfo;

class MasterItemClickListener implements View.OnClickListener {

        final TipsMasterAdapter adapter;
        
        final IFollowUserInfo info;

        MasterItemClickListener(TipsMasterAdapter adapter, IFollowUserInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        @Override
        public void onClick(View v) {
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onMasterClick(info);
            }
        }
    }
