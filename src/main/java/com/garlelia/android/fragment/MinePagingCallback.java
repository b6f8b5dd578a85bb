/*
 * Parses a page of the personal feed into MineFragment.pagingInfo and posts 105 so the handler
 * appends it; a failed call posts 104.
 */
package com.garlelia.android.fragment;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.paging.RecommendVOPagingInfo;
import com.garlelia.netapi.HttpCallback;

class MinePagingCallback implements HttpCallback {
    final MineFragment fragment;

    MinePagingCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(String error) {
        this.fragment.handler.sendEmptyMessage(104);
    }

    @Override
    public void onSuccess(Object response) {
        this.fragment.pagingInfo = GsonProvider.getGson().fromJson(response.toString(),
                RecommendVOPagingInfo.class);
        // A status other than success still replaces pagingInfo but posts nothing.
        if ((this.fragment.pagingInfo != null) && (this.fragment.pagingInfo.getStatus().equals("success"))) {
            this.fragment.handler.sendEmptyMessage(105);
        }
    }
}
