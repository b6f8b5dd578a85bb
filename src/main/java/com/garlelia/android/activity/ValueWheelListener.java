/*
 * Converts the selected wheel position into a privacy value through the activity's indexToPrivacy
 * and stores it as privacyValue. Scrolling without selecting changes nothing.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.WheelView;

class ValueWheelListener implements WheelView.OnWheelItemSelectedListener {

    final PersonalUpdateActivity activity;

    ValueWheelListener(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onItemSelected(int position, String item) {
        activity.privacyValue = activity.indexToPrivacy(position);
    }

    @Override
    public void onItemChanged(int position, String item) {

    }
}
