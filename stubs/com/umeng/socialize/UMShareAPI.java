/*
 * Stand-in for Umeng social's UMShareAPI (com.umeng.socialize.UMShareAPI), which no registry serves.
 * The real one receives the answer of the platform's app through onActivityResult; the ShareAction
 * stand-in opens no other app and reports its result itself, so no activity result belongs to a share.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {

    private static UMShareAPI instance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** No share waits for an activity result: nothing to hand on. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
