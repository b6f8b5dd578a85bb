/*
 * Closes the sign editing screen when EditSignCallback posts message 1 after a successful save;
 * other codes are ignored.
 */
package com.garlelia.android.activity;

import android.os.Handler;
import android.os.Message;

class EditSignHandler extends Handler
{
	final EditSignActivity activity;
	EditSignHandler(EditSignActivity activity){
		this.activity = activity;
	}
	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1: 
			activity.closeScreen();
			break;
		}
	}
}
