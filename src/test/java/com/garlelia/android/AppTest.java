package com.garlelia.android;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.garlelia.android.activity.GrassApplication;
import com.garlelia.android.controller.AppManager;
import com.garlelia.android.controller.BrodcastReceiverManager;
import com.garlelia.android.data.DataManager;
import com.garlelia.android.util.AppInitializer;
import com.garlelia.android.util.DatabaseManager;
import com.garlelia.android.util.PrefsHelper;
import com.garlelia.info.LoginVOInfo;
import com.garlelia.netapi.AccountApi;
import com.garlelia.netapi.HttpClient;
import com.garlelia.netapi.StandInTest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app as Android brings it up (GrassApplication, then its screens), against a fresh backend stand-in per test. */
@Config(application = GrassApplication.class)
public abstract class AppTest extends StandInTest {

    /**
     * Android gives each process one application; Robolectric gives each test a new one in the same class loader,
     * so the app's singletons from an earlier test are dropped and the start's initialisation runs for this one.
     */
    @Before
    public void freshProcess() throws Exception {
        setStatic(PrefsHelper.class, "context", context);
        for (Class<?> single : new Class<?>[]{DataManager.class, AppManager.class, BrodcastReceiverManager.class, DatabaseManager.class}) {
            setStatic(single, "instance", null);
        }
        AppInitializer.init((Application) context);
    }

    private static void setStatic(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** What LoginRequestCallback keeps after a login: the app then starts logged in. */
    protected void logIn(LoginVOInfo info) {
        PrefsHelper.saveLoginInfo(info);
        PrefsHelper.setSettedPassword(true);
        useSession(info);
        AccountApi.setToken(info.getData().getToken());
    }

    protected static <T extends Activity> T launch(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    protected static <T extends Activity> T launch(Class<T> activity, Intent intent) {
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The activity that {@code from} started last, brought up as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertTrue("started " + intent.getComponent(), expected.getName().equals(intent.getComponent().getClassName()));
        return launch(expected, intent);
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** Waits until the app's requests have been answered and their answers handled on the main thread. */
    @After
    public void settle() throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (HttpClient.getClient().dispatcher().runningCallsCount() > 0 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String screen(Activity activity) {
        return AppStart.screen(activity);
    }
}
