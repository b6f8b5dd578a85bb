/*
 * Lazily creates one shared Gson, using double-checked locking so that only early calls contend
 * for the class lock.
 */
package com.garlelia.android.util;

import com.google.gson.Gson;

public class GsonProvider {

    private static Gson instance;

    public static Gson getGson() {
        if (instance == null) {
            synchronized (GsonProvider.class) {
                if (instance == null) {
                    instance = new Gson();
                }
            }
        }
        return instance;
    }

}
