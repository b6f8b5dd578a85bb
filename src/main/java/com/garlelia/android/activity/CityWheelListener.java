/*
 * Copies each item selected on this wheel into the activity's selectedSecond, which
 * ProvinceWheelListener also resets. Scroll changes alone are ignored.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.WheelView;

class CityWheelListener implements WheelView.OnWheelItemSelectedListener {

    final PersonalUpdateActivity activity;

    CityWheelListener(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onItemSelected(int position, String s) {
        activity.selectedSecond = s;
    }

    @Override
    public void onItemChanged(int position, String s) {

    }
}
