/*
 * Parses another user's homepage response into MineFragment.userHomepageInfo and posts 101 on
 * success, so the handler ends loading and refreshes that page; a failed call posts 104.
 */
package com.garlelia.android.fragment;

import android.util.Log;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.UserHomepageVOInfo;
import com.garlelia.netapi.HttpCallback;

class MineUserCallback implements HttpCallback {
    final MineFragment fragment;

    MineUserCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        this.fragment.handler.sendEmptyMessage(104);
    }

    @Override
    public void onSuccess(Object response) {
        // The raw response is written to the error log before parsing.
        Log.e("Data", response.toString());
        this.fragment.userHomepageInfo = GsonProvider.getGson().fromJson(response.toString(),
                UserHomepageVOInfo.class);
        if ((this.fragment.userHomepageInfo != null) && (this.fragment.userHomepageInfo.getStatus().equals("success"))) {
            this.fragment.handler.sendEmptyMessage(101);
        }
    }
}
