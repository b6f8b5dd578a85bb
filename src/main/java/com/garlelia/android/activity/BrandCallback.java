/*
 * Handles the reply to the brand-list query. It parses the response text with the shared Gson into
 * BrandVOInfo, appends the brands to the activity's usuallyBrands list, and posts message 201 so
 * BrandHandler redraws the usual-brands adapter.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.Logger;
import com.garlelia.info.BrandVOInfo;
import com.garlelia.netapi.HttpCallback;

class BrandCallback implements HttpCallback {
	final BrandActivity activity;

	BrandCallback(BrandActivity act) {
		activity = act;
	}

	@Override
	public void onError(String error) {
		Logger.error(activity.tag, "queryBrandList onFailure:" + error);
	}

	@Override
	public void onSuccess(Object result) {
		Logger.error(activity.tag, "queryBrandList onResponse:"
				+ result.toString());
		BrandVOInfo info = GsonProvider.getGson().fromJson(result.toString(),
				BrandVOInfo.class);
		// A null parse, null data or an empty list leaves usuallyBrands untouched and sends no
		// message.
		if (info != null && info.getData() != null && info.getData().size() > 0) {
			activity.usuallyBrands.addAll(info.getData());
			activity.handler.sendEmptyMessage(201);
		}
	}
}
