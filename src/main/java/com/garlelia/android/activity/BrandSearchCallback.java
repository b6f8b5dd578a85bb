/*
 * Handles the reply to a brand search. It parses the response text with the shared Gson into
 * BrandVOInfo, appends the matches to the activity's searchBrands, and posts message 1 so
 * BrandHandler redraws the search adapter.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BrandVOInfo;
import com.garlelia.netapi.HttpCallback;

class BrandSearchCallback implements HttpCallback {
	final BrandActivity activity;

	BrandSearchCallback(BrandActivity act) {
		activity = act;
	}

	@Override
	public void onError(String error) {
		Logger.error(activity.tag, "searchBrand onFailure:" + error);
	}

	@Override
	public void onSuccess(Object result) {
		Logger.error(activity.tag,
				"searchBrand onResponse:" + result.toString());
		BrandVOInfo info = GsonProvider.getGson().fromJson(result.toString(),
				BrandVOInfo.class);
		// When the reply has no brands, nothing is added and no message is sent, so the list keeps
		// what it already holds.
		if (info != null && info.getData() != null && info.getData().size() > 0) {
			activity.searchBrands.addAll(info.getData());
			activity.handler.sendEmptyMessage(1);
		}
	}
}
