/*
 * Receiver, registered by BrodcastReceiverManager, that passes each matching intent to the
 * manager's dispatch.
 */
package com.garlelia.android.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActionReceiver extends BroadcastReceiver {

    final BrodcastReceiverManager manager;

    ActionReceiver(BrodcastReceiverManager manager) {
        this.manager = manager;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        manager.dispatch(intent);
    }
}
