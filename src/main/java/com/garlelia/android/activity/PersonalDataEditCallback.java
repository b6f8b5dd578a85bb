/*
 * Reports the profile edit result through the activity's handler. Code 1 means failure and code 2
 * means success.
 */
package com.garlelia.android.activity;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;
import com.garlelia.android.util.GsonProvider;

class PersonalDataEditCallback implements HttpCallback {

    final PersonalDataEditActivity activity;

    PersonalDataEditCallback(PersonalDataEditActivity personalDataEditActivity) {
        this.activity = personalDataEditActivity;
    }

    @Override
    public void onError(String error) {
        //提交失败
        activity.handler.sendEmptyMessage(1);
    }


    @Override
    public void onSuccess(Object response) {

        // The response's toString() is parsed as JSON.
        BooleanVOInfo booleanInfo = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
        // A null parse or any non-success status is treated as a failure, just like a network
        // error.
        if (booleanInfo == null || !booleanInfo.getStatus().equals("success")) {
            activity.handler.sendEmptyMessage(1);
        } else {
            activity.handler.sendEmptyMessage(2);
        }
    }
}
