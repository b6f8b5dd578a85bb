/*
 * Forwards a tap on a picture row in DetailAdapter to its image click listener, passing the
 * picture's index in the pictures list. It does nothing when no listener is registered.
 */
package com.garlelia.android.adapter;

import android.view.View;

class ImageClickHandler implements View.OnClickListener {
    final DetailAdapter adapter;
    final int position;

    ImageClickHandler(DetailAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.imageClickListener != null) {
            adapter.imageClickListener.onImageClick(position);
        }
    }
}
