/*
 * A Handler that turns each message into a tab selection. Its obj must hold the View, as
 * ShowBottomDelayThread sends it, and that View is passed to layout.selectTab.
 */
package com.garlelia.android.view;

import android.os.Handler;
import android.os.Message;
import android.view.View;

class MainBottomHandler extends Handler
{
	final MainBottomLayout layout;

	MainBottomHandler(MainBottomLayout layout)
	{
		this.layout = layout;
	}

	@Override
	public void handleMessage(Message m)
	{
		View v = (View) m.obj;
		layout.selectTab(v);
	}
}
