/*
 * Resolves an image Uri to a file system path: file Uris and Uris without a scheme yield their
 * path directly, and content Uris are looked up in the media store's DATA column.
 */
package com.garlelia.android.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public class UriUtils {

    /**
     * 把图片的Uri转成文件路径：file://直接取路径，content://从媒体库查
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        String path = null;
        // Any other scheme, or a content query that returns no cursor, no row or no DATA column,
        // leaves path null.
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            Cursor cursor = context.getContentResolver().query(uri,
                    new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                    if (index > -1) {
                        path = cursor.getString(index);
                    }
                }
                // Reached whenever the cursor is non-null, whether or not a row was found.
                cursor.close();
            }
        }
        return path;
    }
}
