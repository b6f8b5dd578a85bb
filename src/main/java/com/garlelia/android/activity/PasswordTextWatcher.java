/*
 * Enables the host activity's btn_save only while the watched text has at least six characters.
 */
package com.garlelia.android.activity;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;

import com.garlelia.android.R;

class PasswordTextWatcher implements TextWatcher {

    final Activity activity;

    PasswordTextWatcher(Activity activityRef) {
        activity = activityRef;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Counts every character, spaces included. For example, "12345" keeps the button disabled and
     * "123456" enables it. btn_save must exist in the host's layout.
     */
    @Override
    public void afterTextChanged(Editable s) {
        // 密码至少6位
        activity.findViewById(R.id.btn_save).setEnabled(s.toString().length() >= 6);
    }
}
