/*
 * Parses the profile response into profileInfo on the activity and sends message 10 on success. A
 * network error sends code 9.
 */
package com.garlelia.android.activity;

import com.garlelia.info.ProfileVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;

class PersonalUpdateProfileCallback implements HttpCallback {

    final PersonalUpdateActivity activity;

    PersonalUpdateProfileCallback(PersonalUpdateActivity personalUpdateActivity) {
        this.activity = personalUpdateActivity;
    }

    @Override
    public void onError(String error) {
        activity.handler.sendEmptyMessage(9);
    }

    @Override
    public void onSuccess(Object response) {
        // The field is overwritten even when the result is null or unsuccessful.
        activity.profileInfo = GsonProvider.getGson().fromJson(response.toString(), ProfileVOInfo.class);
        if (activity.profileInfo != null) {
            // A non-success status sends no message at all, unlike a network error, which sends
            // code 9.
            if (activity.profileInfo.getStatus().equals("success")) activity.handler.sendEmptyMessage(10);
        }
    }
}
