/*
 * Adapts the app's CookieStore to OkHttp's CookieJar: each request gets the store's cookies for
 * its URL, and cookies set by responses are dropped.
 */
package com.garlelia.android.util;

import java.util.ArrayList;
import java.util.List;

import okhttp3.HttpUrl;

final class CookieJarAdapter implements okhttp3.CookieJar {

    final com.garlelia.netapi.CookieStore cookieStore;

    CookieJarAdapter(com.garlelia.netapi.CookieStore cookieStore) {
        this.cookieStore = cookieStore;
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<okhttp3.Cookie> cookies) {
        // Cookies from responses are not stored.
    }

    @Override
    public List<okhttp3.Cookie> loadForRequest(HttpUrl url) {
        List<okhttp3.Cookie> result = cookieStore.getCookies(url);
        // OkHttp expects a non-null list, so a null from the store becomes an empty list.
        if (result == null) {
            result = new ArrayList<>();
        }
        return result;
    }

}
