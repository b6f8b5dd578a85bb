/*
 * Reports the result of a nickname change to MineFragment's handler.
 */
package com.garlelia.android.fragment;

import android.os.Message;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class MineNicknameCallback implements HttpCallback {
    final MineFragment fragment;
    /**
     * The requested nickname; the success message carries this value, not anything read from the
     * response.
     */
    final String nickname;

    MineNicknameCallback(MineFragment fragment,String nickname) {
        this.fragment = fragment;
        this.nickname=nickname;

    }

    @Override
    public void onError(String error) {
        this.fragment.handler.sendEmptyMessage(104);
    }

    @Override
    public void onSuccess(Object response) {
        BooleanVOInfo nicknameInfo = GsonProvider.getGson().fromJson(
                response.toString(), BooleanVOInfo.class);
        // Only a success status posts 103 with the nickname; other statuses post nothing, and a
        // failed call posts 104.
        if (nicknameInfo != null
                && nicknameInfo.getStatus().equals("success")) {
            Message msg = this.fragment.handler.obtainMessage(103, nickname);
            fragment.handler.sendMessage(msg);
        }
    }
}
