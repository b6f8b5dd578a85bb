/*
 * Content provider that returns two stored strings, the saved login info and a notification
 * payload, as one-row cursors, and lets callers replace the notification payload through insert.
 * Requests are told apart only by the first projection entry. The uri, selection, arguments and
 * sort order are not read.
 */
package com.garlelia.android.data;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.support.annotation.Nullable;

import com.garlelia.android.util.GsonProvider;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;

public class ShareContentProvider extends ContentProvider {

    public final static String AUTHORITY = "com.garlelia.android.share";

    @Override
    public boolean onCreate() {
        return false;
    }

    @Nullable
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // projection must be non-null with at least one element. For "login", the saved
        // LoginVOInfo is serialised to JSON in a single column named logindata. With no saved
        // login the method falls through to null.
        if(projection[0].equals("login")) {
            MatrixCursor loginDataCursor = new MatrixCursor(new String[] {"logindata"});
            LoginVOInfo logininfo = PrefsHelper.getLoginInfo();
            String data = logininfo != null ? GsonProvider.getGson().toJson(logininfo,LoginVOInfo.class) : null;

            if(data != null) {
                loginDataCursor.addRow(new String[]{data});
                return loginDataCursor;
            }
        }else if(projection[0].equals("notification")){
            MatrixCursor notificationCursor = new MatrixCursor(new String[]{"notification"});
            // Returned as one row in a column named notification, or null when nothing is stored.
            String notification = PrefsHelper.getNotificationData();
            if (notification != null){
                notificationCursor.addRow(new String[]{notification});
                return notificationCursor;
            }
        }

        return null;
    }

    @Nullable
    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Stores the "data" value as the payload that query returns for "notification". No row uri
        // is produced, so the result is null.
        String data = values.getAsString("data");
        PrefsHelper.setNotificationData(data);
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
