/*
 * Click listener that switches on the tapped view's id. The switch has only a default branch, so a
 * click changes nothing.
 */
package com.garlelia.android.adapter;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final PostAdapter adapter;

    NoOpClickListener(PostAdapter postAdapter) {
        this.adapter=postAdapter;
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            default:
                break;
        }
    }
}
