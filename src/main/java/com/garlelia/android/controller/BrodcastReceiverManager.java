/*
 * One receiver for five app actions, registered on the application context when the singleton is
 * first built. Each intent it receives goes to every registered listener. Listeners add and remove
 * themselves, and dispatch loops over a copy, so a listener may unregister during its callback.
 */
package com.garlelia.android.controller;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用内广播的统一接收：注册一个接收器，收到的广播分发给所有监听者
 */
public class BrodcastReceiverManager {

    /**
     * Only these action strings reach the listeners.
     */
    private static final String[] ACTIONS = {
            "ACTION_PUBLISH_CONTENT",
            "ACTION_GOOD",
            "ACTION_FOLLOW",
            "ACTION_FAVORITED",
            "ACTION_TAG"
    };

    private static BrodcastReceiverManager instance;

    private final List<OnActionListener> listeners = new ArrayList<>();

    private BrodcastReceiverManager(Context context) {
        IntentFilter filter = new IntentFilter();
        for (String action : ACTIONS) {
            filter.addAction(action);
        }
        // Registering on the application context ties the receiver to the app rather than to the
        // caller. Nothing here unregisters it.
        context.getApplicationContext().registerReceiver(new ActionReceiver(this), filter);
    }

    public static synchronized BrodcastReceiverManager getInstance(Context context) {
        if (instance == null) {
            // Only the first call's context is used; later contexts are ignored.
            instance = new BrodcastReceiverManager(context);
        }
        return instance;
    }

    public void addListener(OnActionListener listener) {
        // A null or already added listener is skipped.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnActionListener listener) {
        listeners.remove(listener);
    }

    final void dispatch(Intent intent) {
        if (intent.getAction() == null) {
            return;
        }
        // 监听者用==比较action，这里换成常量池里的同一个字符串
        intent.setAction(intent.getAction().intern());
        for (OnActionListener listener : new ArrayList<>(listeners)) {
            listener.onAction(intent);
        }
    }

    public interface OnActionListener {
        void onAction(Intent intent);
    }
}
