/*
 * Closes the crop screen with RESULT_CANCELED when saving fails, while a successful save takes no
 * action here.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.net.Uri;

import com.garlelia.android.simplecropview.callback.SaveCallback;

class CropSaveCallback implements SaveCallback {
	final CropImageActivity activity;
	CropSaveCallback(CropImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError()
	{
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
	@Override
	public void onSuccess(Uri uri)
	{
	}
}
