/*
 * Runs on the looper of the thread that created TreasureAdapter. On REFRESH_WHAT it rebinds every
 * row, and any other code is ignored. TreasureToggleCallback posts here after a successful toggle.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

class TreasureHandler extends Handler {

        final TreasureAdapter treasureAdapter;

        TreasureHandler(TreasureAdapter treasureAdapter) {
            this.treasureAdapter = treasureAdapter;
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case TreasureAdapter.REFRESH_WHAT:
                    treasureAdapter.notifyDataSetChanged();
                    break;
            }
        }

    }
