/*
 * Sends title bar clicks to the old base activity: the left button goes to onBackClicked and the
 * right button to onSetup.
 */
package com.garlelia.android.activity;

import android.view.View;

class OldBaseClickListener implements View.OnClickListener {

    final OldBaseActivity activity;

    OldBaseClickListener(OldBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Compared by reference, so any other view does nothing.
        if (v == activity.leftButton) {
            activity.onBackClicked();
        } else if (v == activity.rightButton) {
            activity.onSetup();
        }

    }

}
