/*
 * Parses the signed-in user's homepage response into MineFragment.meHomepageInfo and posts message
 * 100 when its status is success; a failed call posts 104.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.MeHomepageVOInfo;
import com.garlelia.netapi.HttpCallback;

class MineHomepageCallback implements HttpCallback {
    final MineFragment fragment;

    MineHomepageCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        this.fragment.handler.sendEmptyMessage(104);
    }

    @Override
    public void onSuccess(Object response) {
        this.fragment.meHomepageInfo = GsonProvider.getGson().fromJson(response.toString(),
                MeHomepageVOInfo.class);
        // Any other status posts nothing, so the handler neither refreshes nor ends loading.
        if ((this.fragment.meHomepageInfo != null) && (this.fragment.meHomepageInfo.getStatus().equals("success"))) {
            this.fragment.handler.sendEmptyMessage(100);
        }
    }
}
