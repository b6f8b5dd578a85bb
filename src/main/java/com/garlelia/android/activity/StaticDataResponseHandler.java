/*
 * Parses a static-data response. When the result is non-null with status "success", it stores the
 * object as the activity's regionData and saves the raw response text through
 * PrefsHelper.setCityData. Network errors and other statuses change nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.StaticDataVOInfo;
import com.garlelia.netapi.HttpCallback;

class StaticDataResponseHandler implements HttpCallback{

    final PersonalUpdateActivity activity;

    StaticDataResponseHandler(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {
        String responseBody = response.toString();
        StaticDataVOInfo staticDataVOInfo = GsonProvider.getGson().fromJson(responseBody, StaticDataVOInfo.class);
        if (staticDataVOInfo != null && staticDataVOInfo.getStatus().equals("success")) {
            activity.regionData = staticDataVOInfo;
            PrefsHelper.setCityData(responseBody);
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
