/*
 * Follow-button handler for one TipsMasterAdapter row. It asks FollowApi to follow the user if
 * they are not followed yet, or to unfollow them otherwise. It passes the adapter's handler and
 * the row position so that MasterFollowHandler can update that row when the reply arrives.
 */
package com.garlelia.android.adapter;

import android.view.View;

import com.garlelia.android.api.FollowApi;
import com.garlelia.vo.IFollowUserInfo;

class MasterFollowClickListener implements View.OnClickListener {

        final TipsMasterAdapter adapter;

        final IFollowUserInfo info;

        final int position;

        MasterFollowClickListener(TipsMasterAdapter adapter, IFollowUserInfo info, int position) {
            this.adapter = adapter;
            this.info = info;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // bindMasterItem attaches this listener only when isFollow() is non-null. The current
            // state decides the request: not followed sends true (follow), followed sends false
            // (unfollow).
            if (!info.isFollow()) {
                FollowApi.follow(adapter.handler, info.getUid(), true, position);
            } else {
                FollowApi.follow(adapter.handler, info.getUid(), false, position);
            }
        }

    }
