/*
 * Handles a nickname update. It reports success with code 2 and failure with code 1 through the
 * activity's handler, and on success copies the nickname into the cached profile.
 */
package com.garlelia.android.activity;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;

class PersonalDataNicknameCallback implements HttpCallback {

    /**
     * The nickname is captured when the request is made, since the response does not carry it.
     */
    final String nickname;
    final PersonalDataEditActivity activity;

    PersonalDataNicknameCallback(PersonalDataEditActivity personalDataEditActivity, String nickname) {
        this.activity = personalDataEditActivity;
        this.nickname = nickname;
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onSuccess(Object response) {

        BooleanVOInfo booleanVO = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        // The status is read directly, so this branch requires a non-null parse.
        if (booleanVO.getStatus().equals("success")) {
            // The message is queued before the cached nickname is set, so whatever handles code 2
            // may run before or after that update.
            activity.handler.sendEmptyMessage(2);
            // A missing cached profile only skips the local copy, and success is still reported.
            if (activity.homepageInfo != null) {
                activity.homepageInfo.getData().setNickname(nickname);
            }
        } else {
            activity.handler.sendEmptyMessage(1);
        }
    }
}
