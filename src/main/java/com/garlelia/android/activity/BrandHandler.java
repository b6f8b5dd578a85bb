/*
 * Applies BrandActivity list updates on the handler's thread: 1 redraws the search results, 101
 * returns the typed name, and 201 redraws the usual brands.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;

class BrandHandler extends Handler {
	final BrandActivity activity;

	BrandHandler(BrandActivity act) {
		activity = act;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			// The adapter gets a fresh copy, so later changes to searchBrands do not reach it
			// until the next message 1.
			activity.searchAdapter.setBrands(new ArrayList<>(activity.searchBrands));
			break;
		case 101:
			activity.returnBrandName(activity.et_name.getText()
					.toString());
			break;
		case 201:
			activity.usuallyAdapter.setBrands(activity.usuallyBrands);
			break;
		default:
			break;
		}
	}
}
