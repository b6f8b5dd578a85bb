/*
 * Click listener that reports its row position to the adapter's item listener. Nothing happens if
 * no listener has been set.
 */
package com.garlelia.android.adapter;

import android.view.View;

class MessageClickListener implements View.OnClickListener {
    final MessageUpdateAdapter adapter;
    final int position;
    MessageClickListener(MessageUpdateAdapter messageUpdateAdapter, int position) {
        this.adapter=messageUpdateAdapter;
        this.position=position;
    }

    @Override
    public void onClick(View v) {
        if(adapter.listener != null) {

            adapter.listener.onItemClick(position);
        }
    }
}
