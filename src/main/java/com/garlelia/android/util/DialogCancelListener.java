/*
 * Dismisses a dialog when it is cancelled, for example by a touch outside it.
 */
package com.garlelia.android.util;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final DialogHelper owner;

    DialogCancelListener(DialogHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        dialogInterface.dismiss();
    }

}
