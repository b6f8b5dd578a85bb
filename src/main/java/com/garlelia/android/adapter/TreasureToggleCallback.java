/*
 * Handles the server reply to a have-flag change for one treasure. It parses the reply as
 * BooleanVOInfo. Only when the status equals success does it set the flag to the inverse of the
 * value held when the request was sent, and then ask the adapter's handler to refresh.
 */
package com.garlelia.android.adapter;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.vo.TreasureVO;

class TreasureToggleCallback implements HttpCallback {

        final TreasureAdapter adapter;

        final TreasureVO treasure;

        /**
         * Flag value at the time of the request; a success reply stores its inverse.
         */
        final boolean have;

        TreasureToggleCallback(TreasureAdapter adapter, TreasureVO treasure, boolean have) {
            this.adapter = adapter;
            this.treasure = treasure;
            this.have = have;
        }

        @Override
        public void onSuccess(Object t) {
            BooleanVOInfo bv = GsonProvider.getGson().fromJson(t.toString(),
                    BooleanVOInfo.class);
            // A null parse result or any other status leaves both the flag and the checkbox
            // unchanged.
            if (bv != null && bv.getStatus().equals("success")) {
                treasure.setHave(!have);
                // The refresh is requested as a message, so notifyDataSetChanged runs on the
                // handler's thread rather than on the callback thread.
                adapter.handler.sendEmptyMessage(TreasureAdapter.REFRESH_WHAT);
            }
        }

        @Override
        public void onError(String info) {

        }
    }
