/*
 * An HTTP callback for the home fragment whose error and success handlers both leave the fragment
 * and the result untouched.
 */
package com.garlelia.android.fragment;

import com.garlelia.netapi.HttpCallback;

class HomeNetCallback implements HttpCallback {
    final HomeFragment fragment;

    HomeNetCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(Object response) {
    }
}
