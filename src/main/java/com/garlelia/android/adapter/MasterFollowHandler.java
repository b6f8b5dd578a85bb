/*
 * Receives FollowApi result messages for TipsMasterAdapter on the looper of the thread that
 * created the adapter. On success it reads the row position from msg.obj, sets that user's follow
 * flag, refreshes the list, shows a toast and broadcasts the new state. On failure it only shows a
 * network-failure toast. Whatever msg.what carries, the position must still index adapter.users
 * when the reply arrives.
 */
package com.garlelia.android.adapter;

import android.os.Handler;
import android.os.Message;

import com.garlelia.android.R;
import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.api.FollowApi;
import com.garlelia.android.util.BroadcastSender;
import com.garlelia.android.util.ToastHelper;

class MasterFollowHandler extends Handler {

        final TipsMasterAdapter adapter;

        MasterFollowHandler(TipsMasterAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void handleMessage(Message msg) {
            int position;
            switch (msg.what) {
                case FollowApi.MSG_FOLLOW_SUCCESS:
                    // msg.obj carries the position that MasterFollowClickListener gave to
                    // FollowApi.follow, and it is parsed from its string form; for example, an obj
                    // of 3 selects users.get(3).
                    position = Integer.parseInt(msg.obj.toString());
                    adapter.users.get(position).setFollow(true);
                    // Rebinding makes bindMasterItem pick the followed icon (plain or mutual) for
                    // this row.
                    adapter.notifyDataSetChanged();
                    ToastHelper.showCustomToast(GrassApplication.getAppContext()
                            .getString(R.string.tag_follow_success));
                    if (adapter.followStateCallback != null) {

                    }
                    // The broadcast sends the same user object that was just updated, together
                    // with true for a follow.
                    BroadcastSender.sendFollowBroadcast(adapter.users.get(position), true);
                    break;
                case FollowApi.MSG_FOLLOW_FAIL:
                    // Failure messages change no state, so the button keeps the icon it had before
                    // the tap.
                    ToastHelper.showCustomToast(GrassApplication.getAppContext()
                            .getString(R.string.net_fail));
                    break;
                case FollowApi.MSG_UNFOLLOW_SUCCESS:
                    // Mirror of the success case: the flag is cleared, the row rebinds to the add
                    // icon, and the broadcast sends false.
                    position = Integer.parseInt(msg.obj.toString());
                    adapter.users.get(position).setFollow(false);
                    adapter.notifyDataSetChanged();
                    ToastHelper.showCustomToast(GrassApplication.getAppContext()
                            .getString(R.string.tag_follow_delete_success));
                    if (adapter.followStateCallback != null) {

                    }
                    BroadcastSender.sendFollowBroadcast(adapter.users.get(position), false);
                    break;
                case FollowApi.MSG_UNFOLLOW_FAIL:
                    ToastHelper.showCustomToast(GrassApplication.getAppContext()
                            .getString(R.string.net_fail));
                    break;
            }
        }

    }
