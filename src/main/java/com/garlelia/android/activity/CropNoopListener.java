/*
 * Load callback for the crop screen whose error and success methods both do nothing, so image
 * loading results are ignored.
 */
package com.garlelia.android.activity;

import com.garlelia.android.simplecropview.callback.LoadCallback;

class CropNoopListener implements LoadCallback {
	final CropImageActivity activity;
	CropNoopListener(CropImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError()
	{
	}
	@Override
	public void onSuccess()
	{
	}
}
