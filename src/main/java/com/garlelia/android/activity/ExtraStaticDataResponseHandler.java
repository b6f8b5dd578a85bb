/*
 * Parses a static-data response and, when the result is non-null with status "success", keeps the
 * parsed object as the activity's businessData. It also saves the raw response text through
 * PrefsHelper.setBusinessData. Other statuses and network errors leave both untouched.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.StaticDataVOInfo;
import com.garlelia.netapi.HttpCallback;

class ExtraStaticDataResponseHandler implements HttpCallback {

    final PersonalUpdateActivity activity;

    ExtraStaticDataResponseHandler(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onSuccess(Object response) {
        String responseBody = response.toString();
        StaticDataVOInfo vo = GsonProvider.getGson().fromJson(responseBody, StaticDataVOInfo.class);
        if (vo != null && vo.getStatus().equals("success")) {
            activity.businessData = vo;
            PrefsHelper.setBusinessData(responseBody);
        }
    }

    @Override
    public void onError(String errorMessage) {

    }
}
