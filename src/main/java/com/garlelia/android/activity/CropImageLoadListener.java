package com.garlelia.android.activity;

import android.net.Uri;

import com.garlelia.android.simplecropview.callback.SaveCallback;

class CropImageLoadListener implements SaveCallback {
	final CropImageActivity activity;
	CropImageLoadListener(CropImageActivity activity){
		this.activity = activity;
	}
	@Override
	public void onError()
	{
		activity.setResult(0);
		activity.finish();
	}
	@Override
	public void onSuccess(Uri uri)
	{
	}
}
