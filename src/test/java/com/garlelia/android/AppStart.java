package com.garlelia.android;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garlelia.android.activity.WelComeActivity;
import com.garlelia.netapi.ApiConfig;
import com.garlelia.server.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The app's start: the backend stand-in on a free loopback port, ApiConfig.baseUrl pointed at it, then the app
 * as Android brings it up (the manifest's application, then its launcher activity); prints the screen.
 * Run: mvn -B -q test-compile exec:exec (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    private static BackendServer server;

    /** Starts the backend stand-in once per process and points the app at it. */
    public static BackendServer backend() throws Exception {
        if (server == null) {
            server = BackendServer.start(0);
        }
        ApiConfig.baseUrl = server.getBaseUrl();
        return server;
    }

    /** The activity's name and the text of its visible views. */
    public static String screen(Activity activity) {
        ShadowLooper.idleMainLooper();
        StringBuilder sb = new StringBuilder(activity.getClass().getSimpleName()).append('\n');
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append("  ").append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    @Test
    public void start() throws Exception {
        backend();
        System.out.print(screen(Robolectric.buildActivity(WelComeActivity.class).setup().get()));
    }

    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        System.exit(new JUnitCore().run(AppStart.class).wasSuccessful() ? 0 : 1);
    }
}
