/*
 * Opens PersonalInfoActivity for a tapped contact and passes the contact's uid under the extra key
 * "UID".
 */
package com.garlelia.android.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.garlelia.vo.ContactUserVO;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final AddContactActivity activity;

	ContactItemClickListener(AddContactActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// A position at or beyond contactUsers.size() does nothing, so a tap outside the list
		// cannot throw.
		if (activity.contactUsers.size() > position) {
			ContactUserVO user = activity.contactUsers.get(position);
			Intent intent = new Intent();
			intent.setClass(activity, PersonalInfoActivity.class);
			intent.putExtra("UID", user.getUid());
			activity.startActivity(intent);
		}
	}
}
