/*
 * Runs a first visit end to end. A user signs up and posts a share through the API, then the
 * welcome screen's btn_look leads to MainActivity, whose home feed must show that share. Finally,
 * the Mine tab must start LoginActivity.
 */
package com.garlelia.android;

import com.garlelia.android.activity.LoginActivity;
import com.garlelia.android.activity.MainActivity;
import com.garlelia.android.activity.WelComeActivity;
import com.garlelia.info.StringVOInfo;
import com.garlelia.model.Picture;
import com.garlelia.model.SharePrivilege;
import com.garlelia.netapi.ShareApi;

import org.junit.Test;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AppStartTest extends AppTest {

    @Test
    public void welcomeThenLookAroundThenLoginForAnotherTab() throws Exception {
        signUp("13900000001", "secret1", "Ann");
        // The share is posted before the app launches, so the home feed already has it on the
        // backend when it loads.
        assertEquals("success", call(StringVOInfo.class, cb -> ShareApi.addShare("A bag from the market",
                SharePrivilege.DEFAULT, new ArrayList<Picture>(), "", cb)).getStatus());

        WelComeActivity welcome = launch(WelComeActivity.class);
        String text = screen(welcome);
        assertTrue(text, text.contains("随便看看"));

        welcome.findViewById(R.id.btn_look).performClick();
        final MainActivity main = next(welcome, MainActivity.class);
        // waitFor keeps pumping the main looper, because the feed's answer arrives on another
        // thread; reading the screen straight after the click could miss it.
        waitFor("the home feed", () -> screen(main).contains("A bag from the market"));

        main.findViewById(R.id.btn_mine).performClick();
        // next fails unless the Mine tap started LoginActivity; logIn was never called in this
        // test.
        next(main, LoginActivity.class);
    }
}
