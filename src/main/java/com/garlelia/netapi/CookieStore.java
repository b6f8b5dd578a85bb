/*
 * Keeps OkHttp cookies for each host in memory and in a private SharedPreferences file. For each
 * host, the file stores a comma-joined list of cookie keys, and stores every cookie as hex-encoded
 * serialized bytes under "cookie_" plus its key. The constructor rebuilds the memory map from the
 * file, add updates the map and then rewrites that host's entries, and get reads from the map
 * alone.
 */
package com.garlelia.netapi;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * 持久化的cookie存储，按host保存在SharedPreferences里
 */
public class CookieStore {

    private static final String COOKIE_PREFS = "CookiePrefsFile";
    private static final String COOKIE_NAME_PREFIX = "cookie_";

    /**
     * The outer key is url.host() and the inner key is cookieToken(cookie); the inner keys are
     * also what the stored host lists hold.
     */
    private final Map<String, Map<String, Cookie>> cookies = new HashMap<>();
    private final SharedPreferences cookiePrefs;

    public CookieStore(Context context) {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet()) {
            // Keys with the cookie_ prefix hold encoded cookies rather than host lists, so only
            // the remaining keys are walked as hosts.
            if (entry.getKey().startsWith(COOKIE_NAME_PREFIX)) {
                continue;
            }
            String[] names = TextUtils.split((String) entry.getValue(), ",");
            for (String name : names) {
                String encoded = cookiePrefs.getString(COOKIE_NAME_PREFIX + name, null);
                if (encoded != null) {
                    Cookie cookie = decodeCookie(encoded);
                    if (cookie != null) {
                        if (!cookies.containsKey(entry.getKey())) {
                            cookies.put(entry.getKey(), new HashMap<String, Cookie>());
                        }
                        cookies.get(entry.getKey()).put(name, cookie);
                    }
                }
            }
        }
    }

    private String cookieToken(Cookie cookie) {
        return cookie.name() + "@" + cookie.domain();
    }

    public void add(HttpUrl url, Cookie cookie) {
        String name = cookieToken(cookie);
        String host = url.host();

        // Session cookies, and persistent cookies that have not yet expired, are stored or
        // replaced; a persistent cookie that has already expired removes any stored entry with the
        // same key.
        if (!cookie.persistent() || cookie.expiresAt() > System.currentTimeMillis()) {
            if (!cookies.containsKey(host)) {
                cookies.put(host, new HashMap<String, Cookie>());
            }
            cookies.get(host).put(name, cookie);
        } else if (cookies.containsKey(host)) {
            cookies.get(host).remove(name);
        }

        // Nothing is written when the host has never had a map, for example when the first cookie
        // for a host arrives already expired.
        if (cookies.containsKey(host)) {
            SharedPreferences.Editor editor = cookiePrefs.edit();
            editor.putString(host, TextUtils.join(",", cookies.get(host).keySet()));
            editor.putString(COOKIE_NAME_PREFIX + name, encodeCookie(new SerializableOkHttpCookies(cookie)));
            editor.apply();
        }
    }

    public void saveFromResponse(HttpUrl url, Cookie cookie) {
        if (cookie != null) {
            add(url, cookie);
        }
    }

    public List<Cookie> get(HttpUrl url) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(url.host());
        if (hostCookies != null) {
            for (Cookie cookie : hostCookies.values()) {
                // matches checks the cookie's domain, path and secure flag against the url;
                // expired cookies are left out here but stay in the map.
                if (cookie.matches(url) && cookie.expiresAt() > System.currentTimeMillis()) {
                    result.add(cookie);
                }
            }
        }
        return result;
    }

    public List<Cookie> getCookies(HttpUrl url) {
        return get(url);
    }

    private String encodeCookie(SerializableOkHttpCookies cookie) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        try {
            ObjectOutputStream outputStream = new ObjectOutputStream(os);
            outputStream.writeObject(cookie);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : os.toByteArray()) {
            // Masking with 0xff turns a negative byte into a value from 0 to 255, so every byte
            // becomes exactly two hex digits; for example, -1 becomes "ff".
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    private Cookie decodeCookie(String cookieString) {
        // This reverses encodeCookie: each pair of hex characters becomes one byte, and the cast
        // back to byte turns 255 into -1.
        byte[] bytes = new byte[cookieString.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(cookieString.substring(i * 2, i * 2 + 2), 16);
        }
        try {
            ObjectInputStream inputStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
            return ((SerializableOkHttpCookies) inputStream.readObject()).getCookies();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
