package com.garlelia.netapi;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.garlelia.android.util.ClipboardHelper;
import com.garlelia.info.BooleanVOInfo;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.model.Gender;
import com.garlelia.server.BackendServer;
import com.garlelia.server.Store;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import okhttp3.OkHttpClient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Each test gets a fresh backend stand-in; the app's netapi classes talk to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public abstract class StandInTest {

    protected BackendServer server;
    protected Context context;
    protected final Gson gson = new Gson();

    @Before
    public void startStandIn() throws Exception {
        server = BackendServer.start(0);
        ApiConfig.baseUrl = server.getBaseUrl();
        HttpClient.setClient(new OkHttpClient());
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** Runs one netapi call and waits for what it hands its callback: the body, or "error: " and the error. */
    protected static String call(Consumer<HttpCallback> request) throws InterruptedException {
        final String[] result = new String[1];
        final CountDownLatch done = new CountDownLatch(1);
        request.accept(new HttpCallback() {
            @Override
            public void onSuccess(Object body) {
                result[0] = body.toString();
                done.countDown();
            }

            @Override
            public void onError(String err) {
                result[0] = "error: " + err;
                done.countDown();
            }
        });
        assertTrue("no answer", done.await(10, TimeUnit.SECONDS));
        return result[0];
    }

    /** Runs one netapi call and parses the answer as the app does. */
    protected <T> T call(Class<T> info, Consumer<HttpCallback> request) throws InterruptedException {
        return gson.fromJson(call(request), info);
    }

    /** Waits, running the main looper, until an AccountResponseHandler has been called back. */
    protected static void awaitOnMain(CountDownLatch done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (done.getCount() > 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertEquals("no callback", 0, done.getCount());
    }

    /** Signs a new user up as the sign-up screens do (code sent by SMS, then register) and uses the new session. */
    protected LoginVOInfo signUp(String passport, String password, String nickname) throws InterruptedException {
        assertEquals("success", call(BooleanVOInfo.class, cb -> AccountApi.sendSecurityCode(passport, cb)).getStatus());
        String code = Store.getIssuedCode(passport);
        LoginVOInfo info = call(LoginVOInfo.class,
                cb -> UserApi.register(passport, password, code, nickname, null, Gender.FEMALE, "", cb));
        assertEquals("success", info.getStatus());
        useSession(info);
        return info;
    }

    /** Installs the login cookies as the app does after login. */
    protected void useSession(LoginVOInfo info) {
        ClipboardHelper.saveLoginCookies(context, info);
    }
}
