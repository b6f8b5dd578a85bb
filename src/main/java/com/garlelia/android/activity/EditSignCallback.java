/*
 * Handles the reply to updating the user's sign text: on a "success" status it writes the new sign
 * into the cached homepage data and posts message 1, which closes the edit screen.
 */
package com.garlelia.android.activity;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.netapi.HttpCallback;

class EditSignCallback implements HttpCallback
{
	final EditSignActivity activity;
	final String sign;
	EditSignCallback(EditSignActivity activity, String sign){
		this.activity = activity;
		this.sign = sign;
	}
	/**
	 * Failures leave the screen open.
	 */
	@Override
	public void onError(String error) {}
	@Override
	public void onSuccess(Object response)
	{
		BooleanVOInfo booleanVOInfo = GsonProvider.getGson().fromJson(response.toString(), BooleanVOInfo.class);
		if ((booleanVOInfo != null) && (booleanVOInfo.getStatus().equals("success")))
		{
			activity.meHomepage.getData().setSign(sign);
			activity.handler.sendEmptyMessage(1);
		}
	}
}
