/*
 * Makes the tapped row's privilege the adapter's selected key and redraws the list, so the
 * selection is held by key rather than by position.
 */
package com.garlelia.android.activity;

import android.view.View;
import android.widget.AdapterView;

import com.garlelia.model.Privilege;

class PrivilegeItemClickListener implements AdapterView.OnItemClickListener{

    final SharePrivilegeActivity activity;

    PrivilegeItemClickListener(SharePrivilegeActivity activityRef) {
        activity = activityRef;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes the activity's privileges list directly, so that list must match the
        // adapter's row order.
        Privilege privilege = activity.privileges.get(position);
        activity.adapter.setSelectedKey(privilege.getKey());
        activity.adapter.notifyDataSetChanged();
    }
}
