/*
 * Background thread that reads the phone contacts, fills their sort letters, sorts them with the
 * pinyin comparator and then posts message 1 to the activity's handler.
 */
package com.garlelia.android.activity;

import java.util.Collections;

class InviteContactSortThread extends Thread {
	final ActivityInviteContact activity;
	InviteContactSortThread(ActivityInviteContact activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.contactsList = ActivityInviteContact.readPhoneContacts(activity.getContentResolver());
		activity.contactsList = activity.fillSortLetters(activity.contactsList);
		Collections.sort(activity.contactsList, activity.pinyinComparator);
		activity.handler.sendEmptyMessage(1);
	}
}
