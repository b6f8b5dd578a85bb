/*
 * Starts a user search on each text change that is not blank, and empties the field when it holds
 * only whitespace.
 */
package com.garlelia.android.activity;

import android.text.Editable;
import android.text.TextWatcher;

class FriendSearchTextWatcher implements TextWatcher {
    final FriendSearchActivity activity;

    FriendSearchTextWatcher(FriendSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        String s = charSequence.toString();

        if (s.length() > 0) {
            // For input such as "  ", setText("") fires this watcher again with an empty string,
            // which the length check then skips, so no search starts.
            if (s.trim().length() == 0) {
                activity.et_search_friend.setText("");
            }
            else {
                // The untrimmed text is passed on, so leading and trailing spaces reach the
                // search.
                activity.searchUsers(s);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }
}
