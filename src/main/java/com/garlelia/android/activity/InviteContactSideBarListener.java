/*
 * Scrolls the contact list to the section for the letter picked on the side bar.
 */
package com.garlelia.android.activity;

import com.garlelia.android.view.QuickSideBar;

class InviteContactSideBarListener implements QuickSideBar.OnLetterChangedListener {

    final ActivityInviteContact activity;

    InviteContactSideBarListener(ActivityInviteContact activityInviteContact) {
        this.activity = activityInviteContact;
    }

    @Override
    public void onLetterChanged(String letter) {
        // Only the letter's first character is used as the section key. A result of -1 means no
        // row exists for it, and the list is left where it is.
        int position = activity.sortAdapter.getPositionForSection(letter.charAt(0));
        if (position != -1) {
            activity.lv_contact.setSelection(position);
        }
    }
}
