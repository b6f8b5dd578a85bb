/*
 * On tap, passes the row index captured at bind time to the dialog adapter's item listener, doing
 * nothing while none is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

class ListItemClickListener implements View.OnClickListener {

	final ListDialogAdapter adapter;
	final int position;

	ListItemClickListener(ListDialogAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (adapter.listener != null) {
			adapter.listener.onListDialogItemClick(position);
		}
	}
}
