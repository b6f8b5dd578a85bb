/*
 * Handles the reply to a follow request made from PostAdapter. Both outcomes are written to the
 * warning log under the "addFollow" tag. A reply is parsed with the adapter's Gson into
 * BooleanVOInfo, and its status is compared with "success".
 */
package com.garlelia.android.adapter;

import android.util.Log;

import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class AddFollowCallback implements HttpCallback {

    final PostAdapter adapter;

    AddFollowCallback(PostAdapter postAdapter) {
        this.adapter=postAdapter;
    }

    @Override
    public void onError(String s) {

        Log.w("addFollow", "onFailure:" + s);
    }

    @Override
    public void onSuccess(Object o) {

        Log.w("addFollow", "onResponse:" + o.toString());
        BooleanVOInfo addFollow = adapter.gson.fromJson(o.toString(), BooleanVOInfo.class);
        if (addFollow.getStatus().equals("success")) {

        }
    }
}
