/*
 * Reads the version name of an installed package, looked up by name through the given context's
 * package manager.
 */
package com.garlelia.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppVersionHelper {

    public static String getVersionName(Context context, String packageName){
        String appVersionName = null;
        try {
            PackageManager manager = context.getPackageManager();
            // An unknown package name throws here, and the method then returns null.
            PackageInfo info = manager.getPackageInfo(packageName, 0);
            appVersionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return appVersionName;
    }

}
