/*
 * Callback for a save operation: onSuccess receives the resulting Uri, and onError signals failure
 * without details.
 */
package com.garlelia.android.simplecropview.callback;

import android.net.Uri;

public interface SaveCallback extends Callback {
    void onSuccess(Uri uri);

    @Override
    void onError();
}
