/*
 * Result handler for SignupView's security code request that maps each outcome to a message code
 * on the view's handler: 4 on error, 3 on success with data true, and 7 on a FrequencyException
 * status.
 */
package com.garlelia.android.view;

import android.util.Log;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class SecurityCodeCallback implements HttpCallback {
    final SignupView signupView;

    SecurityCodeCallback(SignupView signupView) {
        this.signupView = signupView;
    }

    @Override
    public void onError(String infoError) {
        Log.e("getSecurityCode", "onFailure：" + infoError + "---");
        signupView.handler.sendEmptyMessage(4);
    }

    @Override
    public void onSuccess(Object response) {
        // The response is turned into text and parsed with the view's Gson. A success with data
        // false, or any other status, sends no message.
        BooleanVOInfo info = signupView.gson.fromJson(response.toString(), BooleanVOInfo.class);
        if (info.getStatus().equals("success")) {
            if (info.isData()) {
                signupView.handler.sendEmptyMessage(3);
                return;
            }
            return;
        }
        if (info.getStatus().equals("FrequencyException")) {
            signupView.handler.sendEmptyMessage(7);
        }
    }
}
