/*
 * Runs once with the Application to initialize the database. If a user id is stored, it then
 * restores that user's session: it rebuilds the shared HTTP client with a persisted cookie jar,
 * reinstates the saved token and sets the user id.
 */
package com.garlelia.android.util;

import android.app.Application;

import com.garlelia.android.data.DataManager;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.CookieStore;
import com.garlelia.netapi.HttpClient;

/**
 * 应用启动时的初始化：数据库，已登录用户的cookie和token
 */
public class AppInitializer {

    public static void init(Application application) {
        DatabaseManager.init(application);

        // A uid of zero or below means no saved login, so the session steps are skipped.
        long uid = PrefsHelper.getUid();
        if (uid > 0) {
            // 恢复上次登录保存的cookie
            CookieStore store = new CookieStore(application);
            HttpClient.setClient(HttpClient.getClient().newBuilder()
                    .cookieJar(new CookieJarAdapter(store)).build());
            AccountApi.setToken(PrefsHelper.getToken());
            DataManager.getInstance().setUserId(uid);
        }
    }
}
