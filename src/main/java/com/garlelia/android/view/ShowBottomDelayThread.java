/*
 * Waits DELAY_MS and then, unless the layout is already toggled, marks it toggled and sends a
 * message carrying the view to layout.handler. The selection therefore runs on the handler's
 * thread. An interrupt during the sleep sends nothing.
 */
package com.garlelia.android.view;

import android.os.Message;
import android.view.View;

class ShowBottomDelayThread extends Thread
{
	final MainBottomLayout layout;
	final View view;

	ShowBottomDelayThread(MainBottomLayout layout, View view)
	{
		this.layout = layout;
		this.view = view;
	}

	@Override
	public void run()
	{
		try
		{
			sleep(MainBottomLayout.DELAY_MS);

			if (!layout.toggled)
			{
				layout.toggled = true;

				Message msg = new Message();
				msg.obj = view;

				layout.handler.sendMessage(msg);
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}
}
