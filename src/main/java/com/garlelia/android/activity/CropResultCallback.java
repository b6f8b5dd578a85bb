/*
 * Ends the crop screen once cropping finishes: on success it returns the stored Uri with result
 * code 2, and on error it returns RESULT_CANCELED.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import com.garlelia.android.simplecropview.callback.CropCallback;

class CropResultCallback implements CropCallback {
	final CropImageActivity activity;
	final Uri uri;
	CropResultCallback(CropImageActivity activity, Uri uri){
		this.activity = activity;
		this.uri = uri;
	}
	@Override
	public void onSuccess(Bitmap b)
	{
		// The cropped bitmap is not passed back; the caller gets only the Uri given at
		// construction.
		Intent intent = new Intent();
		intent.setData(uri);
		activity.setResult(2, intent);
		activity.finish();
	}
	@Override
	public void onError()
	{
		activity.setResult(Activity.RESULT_CANCELED);
		activity.finish();
	}
}
