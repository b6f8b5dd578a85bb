/*
 * Static helpers for installing login cookies on the shared OkHttp client, clearing them,
 * normalising and checking phone numbers and URLs, and copying text to the clipboard.
 * saveLoginCookies writes four cookies into a CookieStore and swaps in a client whose cookie jar
 * reads that store, so later requests through HttpClient carry them.
 */
package com.garlelia.android.util;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.netapi.CookieStore;
import com.garlelia.netapi.HttpClient;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class ClipboardHelper {

    public static void saveLoginCookies(Context context,LoginVOInfo loginInfo) {

        HttpUrl url = HttpUrl.parse(ApiConfig.baseUrl);

        CookieStore store = new CookieStore(context);

        // Each cookie is scoped to the host of ApiConfig.baseUrl. loginInfo and its data must be
        // non-null.
        Cookie uidcookie = Cookie.parse(url, "uid=" + loginInfo.getData().getUid());
        store.saveFromResponse(url, uidcookie);

        Cookie passportCookie = Cookie.parse(url, "passport=" + loginInfo.getData().getPassport());
        store.saveFromResponse(url, passportCookie);

        Cookie sessionCookie = Cookie.parse(url, "session_id=" + loginInfo.getData().getSession_id());
        store.saveFromResponse(url, sessionCookie);

        Cookie tokenCookie = Cookie.parse(url, "token=" + loginInfo.getData().getToken());
        store.saveFromResponse(url, tokenCookie);



        OkHttpClient originClient = HttpClient.getClient();

        // newBuilder keeps the current client's settings and replaces only the cookie jar.
        OkHttpClient newClient = originClient.newBuilder().cookieJar(new
                CookieJarAdapter(store)).build();

        HttpClient.setClient(newClient);

    }

    public static void resetCookies(Context context) {
        // A new OkHttpClient has default settings and no cookie jar, so the saved cookies and any
        // earlier client configuration are dropped. context is not used.
        HttpClient.setClient(new OkHttpClient());
    }

    /**
     * Null or empty input gives "". Otherwise every hyphen is removed and the ends trimmed, e.g. "
     * 138-1234-5678 " gives "13812345678".
     */
    public static String removeHyphens(String string){
        String phoneNo = "";
        if (TextUtils.isEmpty(string)){

        }else if (string.contains("-")){
            //去除字符串里所有"-"
            phoneNo = string.replace("-","").trim();
        }else {
            phoneNo = string.trim();
        }

        return phoneNo;
    }

    public static boolean isValidPhone(String number) {
        // The whole string must match: a prefix from the listed groups followed by exactly eight
        // digits, with no spaces or hyphens, so normalise with removeHyphens first.
        Pattern p =
            Pattern.compile("^((13[0-9])|(14[5,7,9])|(15[^4,\\D])|(17[1,3,5," + "6," + "8])|(18[0,5-9]))\\d{8}$");
        Matcher m = p.matcher(number);
        System.out.println(m.matches() + "---");
        return m.matches();
    }

    public static boolean isValidUrl(String text) {
        String regex = "http(s)?://([\\w-]+\\.)+[\\w-]+(/[\\w- ./?%&=]*)?";

        return matchesPattern(regex, text);
    }

    private static boolean matchesPattern(String regex, String text) {

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(text);

        return m.matches();
    }

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);

        // text must be non-null, and surrounding whitespace is trimmed before copying.
        clipboard.setText(text.trim());
    }
}
