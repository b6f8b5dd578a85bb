/*
 * Drives the second wheel from the first. Selecting item i stores it as selectedFirst, resets
 * selectedSecond to the first entry of optionList[i]'s data list, and reloads the sub-wheel with
 * that list. A scroll change only reloads the sub-wheel.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.WheelView;

class ProvinceWheelListener implements WheelView.OnWheelItemSelectedListener {

    final PersonalUpdateActivity activity;

    ProvinceWheelListener(PersonalUpdateActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onItemSelected(int position, String item) {
        activity.selectedFirst = item;
        // get(0) requires every option's data list to be non-empty.
        activity.selectedSecond = activity.optionList.get(position).getDatalist().get(0);
        activity.wheelDialog.updateSubItems(activity.optionList.get(position).getDatalist());
    }

    @Override
    public void onItemChanged(int position, String item) {
        activity.wheelDialog.updateSubItems(activity.optionList.get(position).getDatalist());
    }
}
