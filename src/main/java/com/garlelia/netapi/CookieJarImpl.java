/*
 * Connects OkHttp's cookie hooks to a CookieStore built from the Android Context. Response cookies
 * are added under their URL, and each request gets whatever the store returns for its URL.
 */
package com.garlelia.netapi;

import android.content.Context;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public class CookieJarImpl implements CookieJar {

    private CookieStore cookieStore;
    public CookieJarImpl(Context context) {
        cookieStore = new CookieStore(context);
    }

    @Override
    public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
        // Skips null or empty lists, so the store is touched only when there is something to add.
        if (cookies != null && cookies.size() > 0) {
            for (Cookie cookie: cookies) {
                cookieStore.add(url, cookie);
            }
        }
    }

    @Override
    public List<Cookie> loadForRequest(HttpUrl url) {
        return cookieStore.get(url);
    }



}
