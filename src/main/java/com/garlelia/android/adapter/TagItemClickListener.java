/*
 * Click handler for one tag item. It passes the position and tag text captured at bind time to the
 * adapter's TagClickCallback, skipping the call while none is set.
 */
package com.garlelia.android.adapter;

import android.view.View;

class TagItemClickListener implements View.OnClickListener {

    final TagAdapter adapter;

    final int position;

    final String tag;

    TagItemClickListener(TagAdapter adapter, int position, String tag) {
        this.adapter = adapter;
        this.position = position;
        this.tag = tag;
    }

    @Override
    public void onClick(View v) {
        if (adapter.tagClickListener != null) {
            adapter.tagClickListener.onTagClick(position, tag);
        }
    }
}
